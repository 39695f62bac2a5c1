/*
 * Builds the two trip-end feedback POSTs, each with the signed-in user's token and the order id,
 * and hands them to the shared NetEngine. Results go straight to the caller's callback. The class
 * keeps no state, so the dialogs create a fresh instance for each call.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.request

import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType

class FeedbackQuestionUploader {

    /** POSTs dUploadFeedbackQuestion: the driver's answer to one question of the order. */
    fun upload(
        orderId: String, questionId: String?, questionBody: String?, questionStage: Int,
        answerState: Int, answerText: String?, callback: NetRequestCallback<BaseNetResponse>
    ): Any? {
        // The token is read when the request is built. The question's id, text and stage go with
        // the answer, so the backend gets the whole question with each answer.
        val request = NetRequest.Builder()
            .token(UserInfo.getInstance().token)
            .apiName("dUploadFeedbackQuestion")
            .method(NetRequestType.POST)
            .addParam("oid", orderId)
            .addParam("question_id", questionId)
            .addParam("question_body", questionBody)
            .addParam("question_stage", questionStage)
            .addParam("answer_state", answerState)
            .addParam("answer_text", answerText)
            .build()
        // Returns whatever sendRequest returns, without a type; the dialogs ignore it.
        return NetEngine.getInstance().sendRequest(request, callback)
    }

    /** POSTs dSubmitSatisfaction: the satisfaction level (stateEvaluate) the driver gives the order. */
    fun submitSatisfaction(orderId: String?, stateEvaluate: Int, callback: NetRequestCallback<BaseNetResponse>): Any? {
        // orderId is nullable because the dialogs pass it straight from their arguments.
        val request = NetRequest.Builder()
            .token(UserInfo.getInstance().token)
            .apiName("dSubmitSatisfaction")
            .method(NetRequestType.POST)
            .addParam("oid", orderId)
            .addParam("state_evaluate", stateEvaluate)
            .build()
        // Goes through the same engine and callback path as upload; only the API name and the two
        // parameters differ.
        return NetEngine.getInstance().sendRequest(request, callback)
    }
}
