/*
 * Wraps the network calls for a drunk-driving report: fetching the question while the driver waits
 * for a passenger, and submitting the chosen answer. Each call goes through DrunkReportRequester
 * and turns its NetRequestCallback into a simpler success-or-failure callback. Success needs a
 * non-null response with errno 0 and non-null data; anything else, including a network error, goes
 * to the failure method. A submission with an empty order, question or answer id fails at once,
 * without a request.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.LogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 酒驾上报相关接口
 * 使用：
 * 1、获取问题内容
 * 调取 DrunkReportHelper#requestWhenWaitPassenger() 获取问题内容
 * 2、提交答案
 * 做有效性（合法性）校验
 * 发上行
 * 3、端外页通知
 * 端外页提交成功后发 DrunkReportHelper#ACTION_TRIP_DRUNK_REPORT_SUCCEED 通知
 */
class DrunkReportHelper private constructor() {
    /**
     * Receives the fetched question, or one failure call that carries no detail.
     */
    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

    // 处理提交酒驾接口回调
    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    /**
     * 端外详情页使用的上报回调，上报成功后发送通知
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    /**
     * REPORT_LOADING_TIMEOUT below works out as 2 * 3000 = 6000, held as a Long.
     */
    companion object {
        /**
         * 上报成功通知的 action
         */
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        // 上报加载超时时长
        const val REPORT_LOADING_TIMEOUT = (2 * 3000).toLong()

        /**
         * 展示提交成功结果一定时长
         */
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * 等待乘客时，请求酒驾上报信息
         *
         * @param callback 回调
         */
        fun requestWhenWaitPassenger(
            orderId: String,
            callback: DrunkReportHelper.RequestReportInfoCallback
        ) {
            DrunkReportRequester.requestWhenWaitPassenger(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    // A response with errno 1, or with errno 0 and null data, still counts as a
                    // failure.
                    if ((result != null) && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                // Network errors reach the caller as the same failure call, and the response is
                // discarded.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        /**
         * 端外详情页执行上报
         *
         * @param questionId 问题id
         * @param answerType 选项id
         * @param callback   回调
         */
        @JvmStatic
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String,
            callback: TripInfoPageReportCallback
        ) {
            // The cast makes this call pick the ReportCallback overload instead of calling itself,
            // while the callback object keeps its broadcast on success.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        /**
         * 执行上报
         *
         * @param orderId    订单id
         * @param questionId 问题id
         * @param answerType 问题的选项id
         * @param callback   回调
         */
        fun report(
            orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: DrunkReportHelper.ReportCallback
        ) {
            // 参数为空时不提交
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                // The log line records only that the report was cancelled, not which field was
                // empty.
                LogServiceProvider.getLogService().log(
                    "",
                    "report cancel"
                )
                // The failure arrives inside this call, before any request is made.
                callback.onReportFailed()
                return
            }
            // The non-null assertions rely on the empty check above.
            DrunkReportRequester.report(
                orderId!!, questionId!!, answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                        // Uses the same success test as the question fetch, so errno alone is not
                        // enough without data.
                        if ((result != null) && result.errno == 0 && result.data != null) {
                            callback.onReportSucceed(result.data)
                        } else {
                            callback.onReportFailed()
                        }
                    }

                    // As with the fetch, the caller cannot tell a network error from a rejected
                    // answer.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }
    }
}
