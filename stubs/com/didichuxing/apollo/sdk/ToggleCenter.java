// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

public class ToggleCenter {
    public static Toggle getToggle(String name) { return Apollo.getToggle(name); }

    public static Toggle getToggle(String name, boolean def) { return Apollo.getToggle(name, def); }
}
