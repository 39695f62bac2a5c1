// Stand-in for the maker's map locale holder: the language code of the device's locale, e.g. "zh-CN".
package com.didi.sdk.map.locale;

import java.util.Locale;

public class LocaleHolder {
    private static final LocaleHolder INSTANCE = new LocaleHolder();

    public static LocaleHolder getInstance() {
        return INSTANCE;
    }

    public String getLanguageCode() {
        return Locale.getDefault().toLanguageTag();
    }
}
