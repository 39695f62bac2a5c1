/*
 * Counts consecutive location-report failures and sends a tracking event when the count reaches a
 * limit read from a feature toggle. The companion object reads the toggle when first loaded and
 * registers itself as its change listener, so the limit is recomputed whenever the toggle changes.
 * Callers pass a failure type to trackLocReportErr on each failure and call resetLocReportErrCount
 * after a success, so only unbroken runs of failures reach the limit. A limit of zero or less
 * turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import androidx.annotation.IntDef
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackerManager
import com.didichuxing.apollo.sdk.IToggle

/**
 * 坐标流上传异常采集器
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        /**
         * 上传接口异常
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 1

        /**
         * 上报异常
         */
        const val ERR_TYPE_REPORT_EXCEPTION = 2

        /**
         * 上传接口异常（长链连接中）
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3

        /**
         * 上传的坐标为空
         */
        const val ERR_TYPE_LOC_EMPTY = 4

        private const val LOG_PREFIX = "HhLocationReportTrackUtil -> "
        private var locUploadErrCount = 0
        private var locUploadErrCountLimit = 0

        init {
            // Passing this companion object as the listener is what routes later toggle changes to
            // onToggleChanged.
            val toggle = ToggleManager.getInstance().getToggle("kfdriver_mixing_err_report", false, this@Companion)
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // A missing experiment or parameter falls back to 0, which turns tracking off.
                locUploadErrCountLimit = toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                BusinessLogger.getInstance().info(LOG_PREFIX + "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                BusinessLogger.getInstance().info(LOG_PREFIX + "坐标流上传异常监控已禁用")
            }
        }

        /**
         * 成功上传后，重置错误计数
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 出错时进行记录，连续出错达到阈值时上报埋点并重置计数
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While tracking is off, failures are not counted at all, and the stored count is left
            // unchanged.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            // Example: with a limit of 3, the third failure in a row logs, sends one event
            // carrying only that failure's errType, and resets the count to 0, so the next event
            // comes on the sixth failure.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                BusinessLogger.getInstance().info(LOG_PREFIX + "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                TrackerManager.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }

        @IntDef(ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED, ERR_TYPE_REPORT_EXCEPTION, ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED, ERR_TYPE_LOC_EMPTY)
        annotation class LocReportErrType

    }

}
