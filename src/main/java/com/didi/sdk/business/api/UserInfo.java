package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in driver. Sign-in is not part of this build: the start sets the token. Java, since the code
 * reads the token both as {@code token} and {@code getToken()}.
 */
public class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();
    private volatile String token = "";

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The params that identify the driver to the backend. */
    public Map<String, String> getUserParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        return params;
    }
}
