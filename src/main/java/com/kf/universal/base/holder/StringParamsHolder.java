/*
 * Holds one process-wide StringParamsProvider in a static field;
 * ParamsManager.setExtraParamsProvider stores the caller's provider here unchanged, and
 * getProvider returns null before that.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.params.provider.StringParamsProvider;

public class StringParamsHolder {

    private static StringParamsProvider provider;

    public static StringParamsProvider getProvider() {
        return provider;
    }

    public static void setProvider(StringParamsProvider provider) {
        StringParamsHolder.provider = provider;
    }
}
