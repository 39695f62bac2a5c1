/*
 * Hooks that may replace an RPC response or an OkHttp call's response; both take and return
 * nullable values.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {

    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?
    fun interceptNewResponse(call: Call, response: Response?): Response?
}
