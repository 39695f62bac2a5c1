package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The app's net facade (the code also calls it NetManager and NetRequestManager): sends a [NetRequest] over HTTP
 * to the base URL that the setting [BASE_URL_KEY] gives, parses the JSON reply with Gson into the type the
 * callback names, and answers on the main thread.
 */
class NetEngine private constructor() {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())

    /** Returns the OkHttp call, which a caller may cancel. */
    fun <T> sendRequest(request: NetRequest, callback: NetRequestCallback<T>?): Any {
        val url = (System.getProperty(BASE_URL_KEY) ?: DEFAULT_BASE_URL).trimEnd('/') + "/" + request.api
        val http = if (request.type == NetRequestType.GET) {
            val query = url.toHttpUrl().newBuilder()
            request.params.forEach { (k, v) -> query.addQueryParameter(k, v) }
            Request.Builder().url(query.build()).get()
        } else {
            val form = FormBody.Builder()
            request.params.forEach { (k, v) -> form.add(k, v) }
            Request.Builder().url(url).post(form.build())
        }
        val call = client.newCall(http.build())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback?.onReceiveError(request.api, BaseNetResponse(ERRNO_NET, e.message)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (!response.isSuccessful || body == null) {
                    main.post { callback?.onReceiveError(request.api, BaseNetResponse(response.code, response.message)) }
                    return
                }
                val parsed: T? = try {
                    gson.fromJson<T>(body, if (callback == null) BaseNetResponse::class.java else replyType(callback))
                } catch (e: RuntimeException) {
                    main.post { callback?.onReceiveError(request.api, BaseNetResponse(ERRNO_PARSE, e.message)) }
                    return
                }
                main.post { callback?.onReceiveResponse(request.api, parsed) }
            }
        })
        return call
    }

    /** The T that the callback's class gives NetRequestCallback; BaseNetResponse when it gives none. */
    private fun replyType(callback: NetRequestCallback<*>): Type {
        var c: Class<*>? = callback.javaClass
        while (c != null) {
            for (t in c.genericInterfaces) {
                if (t is ParameterizedType && t.rawType == NetRequestCallback::class.java) {
                    val arg = t.actualTypeArguments[0]
                    if (arg is Class<*> || arg is ParameterizedType) return arg
                }
            }
            c = c.superclass
        }
        return BaseNetResponse::class.java
    }

    companion object {
        /** The setting (a system property) that holds the backend's base URL. */
        const val BASE_URL_KEY = "driver.net.base_url"
        const val DEFAULT_BASE_URL = "https://api.driver.example/"
        const val ERRNO_NET = -1
        const val ERRNO_PARSE = -2
        private val INSTANCE = NetEngine()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
