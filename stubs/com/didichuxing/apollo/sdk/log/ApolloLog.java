// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk.log;

import com.didichuxing.apollo.sdk.IToggle;

/** One toggle read, as handed to the log delegate. */
public class ApolloLog {
    private final String name;
    private final IToggle toggle;
    private final String testKey;

    public ApolloLog(String name, IToggle toggle, String testKey) {
        this.name = name;
        this.toggle = toggle;
        this.testKey = testKey;
    }

    public String getName() { return name; }

    public IToggle getToggle() { return toggle; }

    public String getTestKey() { return testKey; }
}
