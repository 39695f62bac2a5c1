// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

/** Apollo under the name the obfuscated callers use. */
public class twelvewrtxtw_2 {
    public static Toggle twelvewrtxtw(String name) { return Apollo.getToggle(name); }

    public static Toggle twelvewrtxtw(String name, boolean def) { return Apollo.getToggle(name, def); }
}
