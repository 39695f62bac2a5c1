/*
 * One-method callback that hands a WebParams object to its implementer.
 */
package com.kf.universal.base.params.provider;

import com.kf.universal.base.web.WebParams;

public interface ParamsCallback {

    void onReady(WebParams params);
}
