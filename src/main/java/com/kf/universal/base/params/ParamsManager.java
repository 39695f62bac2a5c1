/*
 * Singleton that installs parameter providers into the two static holders. setParamsProvider
 * stores a wrapper that always adds a token entry and tolerates a null provider, while
 * setExtraParamsProvider stores its argument as is; each later call replaces the earlier provider.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.holder.ParamsProviderHolder;
import com.kf.universal.base.holder.StringParamsHolder;
import com.kf.universal.base.params.provider.ParamsProvider;
import com.kf.universal.base.params.provider.StringParamsProvider;
import com.kf.universal.base.singleton.SingletonFactory;

import java.util.HashMap;

public class ParamsManager {

    /**
     * Private so instances come only from getInstance; SingletonFactory reaches it through
     * reflection with setAccessible.
     */
    private ParamsManager() {

    }

    public static ParamsManager getInstance() {
        return SingletonFactory.getInstance(ParamsManager.class);
    }

    public void setParamsProvider(final ParamsProvider provider) {
        ParamsProviderHolder.setProvider(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // token goes in first and putAll runs after, so a provider map that also holds
                // "token" overrides it; with a null provider the result is {token=""}.
                params.put("token", getToken(context));
                HashMap<String, Object> tmpParams = provider == null ? null : provider.getParams(context);
                if (tmpParams != null) {
                    params.putAll(tmpParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }

    public void setExtraParamsProvider(StringParamsProvider provider) {
        StringParamsHolder.setProvider(provider);
    }
}
