/*
 * Gson fills this from the home reply's sfc_info, and HomeContainerManager.pageFor shows the
 * sign-up page while signAgreementInfo is non-null and the unavailable page otherwise.
 */
package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** The SFC part of the home data; the agreement is there while the driver has not signed up. */
class SFCInfo {
    /**
     * A null here, whether the key is absent or sent as null, makes pageFor choose the unavailable
     * page.
     */
    @SerializedName("sign_agreement_info")
    var signAgreementInfo: SignAgreementInfo? = null

    class SignAgreementInfo {
        @SerializedName("image_url")
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        @SerializedName("link_url")
        var linkUrl: String? = null
        @SerializedName("sign_id")
        var signId: String? = null
        @SerializedName("sign_version")
        var signVersion: String? = null
        @SerializedName("agreement_content")
        var agreementContent: AgreementContent? = null
    }

    /**
     * Fields without SerializedName, such as title and content, are matched to JSON keys by their
     * own names.
     */
    class AgreementContent {
        var title: String? = null
        var content: String? = null
        var subtitle: String? = null
        @SerializedName("button_text")
        var buttonText: String? = null
        @SerializedName("privacy_url")
        var privacyUrl: String? = null
    }
}
