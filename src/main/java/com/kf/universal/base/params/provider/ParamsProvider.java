/*
 * Supplies a parameter map and a token string, each computed from a Context.
 */
package com.kf.universal.base.params.provider;

import android.content.Context;

import java.util.HashMap;

public interface ParamsProvider {

    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
