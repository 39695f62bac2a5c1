/*
 * Builds a sign-agreement request from the scene, the document id and the current user's
 * parameters, then hands it to the network engine on the IO dispatcher. The result reaches the
 * caller only through the supplied callback.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    /**
     * JvmStatic gives Java a static method, but because the function suspends, Java callers still
     * pass a Continuation.
     */
    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                    .url("dSignAgreement/index")
                    .param("scene", scene)
                    .param("doc_id", docId)
                    .params(UserInfo.getInstance().getUserParams())
                    .build()
            NetEngine.getInstance().sendRequest(request, callback)
        }
    }
}
