/*
 * Copies the map returned by globalParamsGetter into each RequestParams passed to
 * handleRequestParams, reading it anew on every call.
 */
package com.didi.sdk.foundation.apollo.core

import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class RequestHandlerImpl(private val globalParamsGetter: () -> Map<String, Any?>) : RequestHandler() {

    override fun handleRequestParams(requestParams: RequestParams) {
        requestParams.params.putAll(globalParamsGetter.invoke())
    }
}
