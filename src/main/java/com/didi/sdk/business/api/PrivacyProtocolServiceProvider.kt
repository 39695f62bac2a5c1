/*
 * AgreementSigner implements sign: a false isAgreed goes to onRefused, otherwise signVersion and
 * signId are sent and the reply ends in onSignSucceed or onSignFailed.
 */
package com.didi.sdk.business.api

/** Signs a privacy protocol (an agreement) for the driver. */
interface PrivacyProtocolServiceProvider {

    fun sign(params: SignParams, callback: PrivacyProtocolShowCallback)

    class SignParams {
        // Defaults to false, so params left unset are refused.
        var isAgreed = false
        var title: String? = null
        var content: String? = null
        var subtitle: String? = null
        var buttonText: String? = null
        var privacyUrl: String? = null
        var linkUrl: String? = null
        var signId: String? = null
        var signVersion: String? = null
    }

    interface PrivacyProtocolShowCallback {
        fun onRefused()
        fun onSignSucceed()
        fun onSignFailed()
        fun onDialogShown()
    }
}
