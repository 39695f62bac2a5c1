// Stand-in for the maker's location-SDK logger under the obfuscated names the code calls (twelvewrtxtw() gets it,
// twelvespmozuqpn(msg) logs a line); it writes through the logger SDK stand-in (com.didi.sdk.logging).
package com.didichuxing.twelvewrtxtw.twelvewrtxtw;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public class twelvespmozuqpn {
    private static final twelvespmozuqpn INSTANCE = new twelvespmozuqpn();
    private final Logger logger = LoggerFactory.getLogger("DLS", "Loc");

    public static twelvespmozuqpn twelvewrtxtw() {
        return INSTANCE;
    }

    public void twelvespmozuqpn(String msg) {
        logger.info(msg);
    }
}
