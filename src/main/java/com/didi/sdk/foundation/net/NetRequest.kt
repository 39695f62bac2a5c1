package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** One call of the backend: the api path under the base URL, the HTTP method and the form params. */
class NetRequest private constructor(val api: String, val type: NetRequestType, val params: Map<String, String>) {

    /** The code names the api path url, apiName, method or operation, and the HTTP method method or requestType. */
    class Builder {
        private var api = ""
        private var type = NetRequestType.POST
        private val params = LinkedHashMap<String, String>()

        fun url(url: String) = apply { api = url.trim('/') }
        fun apiName(name: String) = url(name)
        fun method(name: String) = url(name)
        fun operation(name: String) = url(name)
        fun method(type: NetRequestType) = apply { this.type = type }
        fun requestType(type: NetRequestType) = method(type)
        /** Replies always come on the main thread, the one ThreadType there is. */
        fun threadType(@Suppress("UNUSED_PARAMETER") type: ThreadType) = this
        fun token(token: String?) = param("token", token)

        /** A null value is left out: a form has no null. */
        fun param(key: String, value: Any?) = apply { if (value != null) params[key] = value.toString() }
        fun addParam(key: String, value: Any?) = param(key, value)
        fun params(map: Map<String, *>?) = apply { map?.forEach { (k, v) -> param(k, v) } }

        fun build() = NetRequest(api, type, LinkedHashMap(params))
    }
}
