// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk.net;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, Object> params = new HashMap<>();

    public Map<String, Object> getParams() { return params; }
}
