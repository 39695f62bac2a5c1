package com.didi.sdk.business.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Signs an agreement the driver has agreed to through SignAgreementBiz: the agreement's version is the scene
 * and its id the document. Not agreed is a refusal.
 */
class AgreementSigner private constructor() : PrivacyProtocolServiceProvider {

    override fun sign(params: PrivacyProtocolServiceProvider.SignParams, callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback) {
        if (!params.isAgreed) {
            callback.onRefused()
            return
        }
        MainScope().launch {
            SignAgreementBiz.requestSignAgreement(params.signVersion.orEmpty(), params.signId.orEmpty(), object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    if (response?.errno == 0) callback.onSignSucceed() else callback.onSignFailed()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onSignFailed()
            })
        }
    }

    companion object {
        @JvmField
        val instance = AgreementSigner()
    }
}
