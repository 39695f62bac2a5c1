/*
 * Holds process-wide gateway settings in static fields: the gateway URL, app key, app secret and
 * extra headers. applyTrackerContext fills key and secret from an ITrackerContext, applyEnvContext
 * fills URL and headers from an IEnvContext, and until those run the getters return the defaults.
 */
package com.didichuxing.tracklib.core;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {

    public static final String KOP_GATEWAY_URL = "https://gateway-kop.example:443/kop_osim/gateway?";
    public static final String SAFETY_GATEWAY_URL = "https://gateway-main.example:443/gateway?";

    /**
     * Null until applyEnvContext receives non-null headers, so callers of getKopHeaders must
     * handle null.
     */
    private static Map<String, String> kopHeaders;
    /**
     * Starts as the safety gateway URL and is replaced only by a non-empty value from getUrlKop.
     */
    private static String gatewayUrl = SAFETY_GATEWAY_URL;
    private static String appKey = "";
    private static String appSecret = "";

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String key) {
        if (key != null) {
            appKey = key;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String secret) {
        if (secret != null) {
            appSecret = secret;
        }
    }

    private static void setGatewayUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            gatewayUrl = url;
        }
    }

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Copies the map so later changes to the caller's map do not alter the stored headers.
            kopHeaders = new HashMap<>(headers);
        }
    }

    public static void applyTrackerContext(ITrackerContext args) {
        if (args != null) {
            setAppKey(args.getAppKey());
            setAppSecret(args.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext args) {
        if (args != null) {
            setGatewayUrl(args.getUrlKop());
            setKopHeaders(args.getKopHeaders());
        }
    }
}
