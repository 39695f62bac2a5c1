/*
 * Drives the SMS step of multi-factor verification. requestSms asks the login API to send a code
 * to the messenger's phone, and nextOperate submits the code typed into the view for checking.
 * Both build request parameters from the shared messenger plus the login store's token, and both
 * report outcomes back through the view. A successful send moves the view on with onSkip. A
 * successful check closes with RESULT_OK, and unrecognised error numbers close with
 * RESULT_CANCELED.
 */
package com.didi.unifylogin.presenter

import android.app.Activity
import android.content.Context
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.api.ApiSwitch
import com.didi.unifylogin.base.model.ModelFactory
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.store.LoginStore
import com.didi.unifylogin.utils.EventTracker
import com.didi.unifylogin.utils.PhoneUtils
import com.didi.unifylogin.utils.simplifycode.LoginServiceCallback
import com.didi.unifylogin.view.ability.IVerifyCodeView

class MultiFactorPresenter(view: IVerifyCodeView, context: Context) : BaseCodePresenter(view, context) {

    override fun nextOperate() {
        view.showLoading(context.getString(R.string.login_unify_code_verifying))
        // Stores the typed code on the shared messenger before sending.
        messenger.actionText = view.actionText
        val param = CommonVerifyParam(context, messenger.token)
        // The store's token is assigned after construction, so it is the value carried in the
        // token field.
        param.token = LoginStore.getInstance().token
        param.countryCode = messenger.countryCode
        param.phone = messenger.phone
        param.code = view.actionText

        ModelFactory.getLoginApi(context).sendRequest<BaseResponse>(param, object : LoginServiceCallback<BaseResponse>(view) {
            override fun handleResponse(response: BaseResponse): Boolean {

                // Every verification response is tracked with its error number before branching.
                EventTracker("pub_passport_mfa_sms_result_sw").put("error", response.errno).track()
                when (response.errno) {
                    0 -> {
                        view.showToast(R.string.login_unify_verify_success)
                        view.showResult(Activity.RESULT_OK)
                        return true
                    }
                    // Error 41073 shows the server's message and calls onConfirm instead of
                    // closing the screen.
                    41073 -> {
                        view.showError(response.error)
                        view.onConfirm()
                        return true
                    }
                    else -> {
                        // Any other nonzero error number ends the step as cancelled.
                        view.showResult(Activity.RESULT_CANCELED)
                        return false
                    }
                }
            }
        })
    }

    override fun notReceiveCode() {
    }

    override fun requestSms(codeType: Int) {
        val param = MfaCodeMtParam(context, messenger.token)
        param.codeType = 0
        param.token = LoginStore.getInstance().token
        param.phone = messenger.phone
        // With the API switch on, the number goes formatted through PhoneUtils in formattedPhone;
        // otherwise it goes raw in phoneNumber.
        if (ApiSwitch.isEnabled()) {
            param.formattedPhone = PhoneUtils.formatPhone(context, messenger.phoneNumber)
        } else {
            param.phoneNumber = messenger.phoneNumber
        }

        ModelFactory.getLoginApi(context).sendRequest<CodeMtResponse>(param, object : LoginServiceCallback<CodeMtResponse>(view) {
            override fun handleResponse(response: CodeMtResponse): Boolean {
                when (response.errno) {
                    0 -> {
                        // The returned code type, prompt and voice support are saved before
                        // onSkip, so the next screen can read them.
                        setCodeType(response.code_type)
                        messenger.prompt = response.prompt
                        messenger.voiceSupport = response.voiceSupport
                        view.onSkip()
                        view.showToast(R.string.login_unify_send_sms_code_success)
                        return true
                    }
                }
                // Any nonzero error number falls through here and cancels the step.
                view.showResult(Activity.RESULT_CANCELED)
                return false
            }
        })
    }
}
