/*
 * Turns a ReportMsg into JSON, Base64-encodes it, puts that text in a one-entry JSON object under
 * the key "param" and posts it asynchronously through the shared Retrofit service. The caller gets
 * nothing back: each outcome is only logged under "SafetyCollect", prefixed with the caller's tag,
 * and nothing is retried.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object UploadDeviceMsgManager {

    /**
     * Created once, on first access to the object, and reused by every upload.
     */
    private val mApiService = RetrofitWrapperNode.getInstance().createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        // NO_WRAP keeps the Base64 text free of line breaks, so it stays a single JSON string
        // value.
        val param = Base64.encodeToString(Gson().toJson(reportMsg).toByteArray(), Base64.NO_WRAP)
        val paramMap = mapOf("param" to (param ?: ""))
        val paramMapJson = Gson().toJson(paramMap, object : TypeToken<Map<String, String>>() {}.type)
        val body = RequestBody.create(MediaType.parse("application/json"), paramMapJson)

        mApiService.uploadDeviceReportMsg(body)
            .enqueue(object : Callback<ApiResult<Void>> {
                override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                    // Only errno 0 counts as success; a null body makes the comparison false, so
                    // it is logged as a failure with null errno and errmsg.
                    if (response.body()?.errno == 0) {
                        LogService.getInstance().log("SafetyCollect", "$tag, upload success")
                    } else {
                        LogService.getInstance().log("SafetyCollect", "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")
                    }
                }

                override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                    LogService.getInstance().log("SafetyCollect", "$tag, upload fail, ${t.message}")
                }
            })
    }

}
