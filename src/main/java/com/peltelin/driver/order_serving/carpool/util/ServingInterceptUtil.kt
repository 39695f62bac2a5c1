/*
 * Passes an intercept model to the car-status service with a face-verification callback attached.
 * A successful result tells the order cache that the intercept passed, and a failed one finishes
 * the calling activity. The callback is set on the request builder before the model is built, and
 * it holds the activity until the result arrives.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.business.core.carstatus.api.CarStatusService
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager

class ServingInterceptUtil {

    companion object {

        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            // A null model returns at once, with no log and no request.
            if (model == null) return
            LogApi.getInstance().log(TAG, "enter serving intercept, type = ${model.type()}")

            val builder = InterceptRequest.Builder()
            builder.setFaceVerifyCallback(object : IDiFaceVerifyResultCallback {
                override fun onResult(isSuccess: Boolean) {
                    LogApi.getInstance().log(TAG, "serving intercept-face result：$isSuccess")
                    if (isSuccess) {
                        OrderCacheManager.getInstance().onInterceptPassed()
                    } else {
                        context.finish()
                    }
                }
            })
            val interceptModel = builder.build(model)
            CarStatusService.getInstance().intercept(interceptModel)
        }

    }
}
