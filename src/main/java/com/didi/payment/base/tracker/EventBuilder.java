/*
 * Gathers the parameters for one analytics event through chained calls, then passes the event name
 * and the collected map to OmegaSDK.trackEvent when send is called.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didi.payment.base.utils.LogHelper;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private String eventName;
    private Map<String, Object> params = new HashMap<>();

    protected EventBuilder(String eventIdentify) {
        this.eventName = eventIdentify;

    }

    public EventBuilder withPage(String page) {
        return withParam("pmn", page);
    }

    public EventBuilder withSession(String session) {
        return withParam("se", session);
    }

    /**
     * Null keys and null values are skipped, so nothing is added for them; a repeated key replaces
     * the earlier value.
     */
    public EventBuilder withParam(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    /**
     * The boolean is stored as the integer 1 or 0, not as true or false.
     */
    public EventBuilder withFlag(String key, boolean is) {
        params.put(key, is ? 1 : 0);
        return this;
    }

    /**
     * Unlike withParam, these entries are copied in without null checks, and they replace any keys
     * already present.
     */
    public EventBuilder withParams(Map<String, Object> extra) {
        if (extra != null) {
            params.putAll(extra);
        }
        return this;
    }

    public void send() {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // If the SDK is not initialised, only an error is logged; the event is still passed to
        // trackEvent.
        if (!OmegaConfig.IS_INIT) {
            LogHelper.error(PayTracker.baseName, PayTracker.trackerName, "Omega not init.");
        }
        OmegaSDK.trackEvent(eventName, params);
    }
}
