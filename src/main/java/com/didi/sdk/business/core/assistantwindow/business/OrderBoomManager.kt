/*
 * Turns a configured list of order-boom time ranges into a sub-state for the listener, using
 * server time in seconds. refreshConfig swaps the config on the ThreadUtils thread and
 * re-evaluates. checkBoomStatus picks the current range, reports NONE, ORDER_BOOM_COMING or
 * ORDER_BOOMING, and schedules itself again at the next boundary. Each evaluation cancels the
 * previous recheck, so at most one is pending.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.BusinessRuntime
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    private var config: OrderBoomConf? = null

    /**
     * Kept as one instance so removeCallbacks can cancel a recheck that was posted earlier.
     */
    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun refreshConfig(conf: OrderBoomConf?) {
        ThreadUtils.post(Runnable {
            // An equal config is ignored, so no state is reported and any pending recheck stays in
            // place.
            if (config != conf) {
                config = conf
                checkBoomStatus()
            }
        })
    }

    private fun checkBoomStatus() {
        removeCheckBoomStatusTask()
        val serverTimestamp =
            BusinessRuntime.getInstance().timeProvider.currentTimeInSeconds()
        val latestBoomRange: OrderBoomConf.BoomRange? =
            getLatestBoomRange(serverTimestamp)
        var diff: Long = 0
        if (config != null) {
            diff = config!!.diff ?: 0L
        }
        BusinessLogger.getInstance().i(
            AssistantWindowLog.TAG,
            "range: $latestBoomRange, serverTime: $serverTimestamp, diff: $diff"
        )
        // With no matching range the state is NONE and no recheck is scheduled, so only a later
        // refreshConfig evaluates again.
        if (latestBoomRange == null) {
            listener.onChanged(BusinessSubState.NONE)
            return
        }
        var rangeStartTime: Long = 0
        if (latestBoomRange.start != null) {
            rangeStartTime = latestBoomRange.start!!
        }
        var rangeEndTime: Long = 0
        if (latestBoomRange.end != null) {
            rangeEndTime = latestBoomRange.end!!
        }
        // The "coming" state starts diff seconds before the range itself
        val boomComingTime = rangeStartTime - diff
        if (serverTimestamp < boomComingTime) {
            listener.onChanged(BusinessSubState.NONE)
            ThreadUtils.postDelayed(
                checkBoomStatusTask,
                (boomComingTime - serverTimestamp) * 1000
            )
        } else if (serverTimestamp < rangeStartTime) {
            // Example: range 300 to 400, diff 60, time 250. Coming starts at 240, so 250 reports
            // COMING and rechecks after 50 seconds, which is 50000 ms.
            listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
            ThreadUtils.postDelayed(
                checkBoomStatusTask,
                (rangeStartTime - serverTimestamp) * 1000
            )
        } else if (serverTimestamp < rangeEndTime) {
            listener.onChanged(BusinessSubState.ORDER_BOOMING)
            ThreadUtils.postDelayed(
                checkBoomStatusTask,
                (rangeEndTime - serverTimestamp) * 1000
            )
        } else {
            listener.onChanged(BusinessSubState.NONE)
        }
    }

    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeCallbacks(checkBoomStatusTask)
    }

    // Returns the first range whose span from the previous range's end to its own end contains the time
    private fun getLatestBoomRange(currentTime: Long): OrderBoomConf.BoomRange? {
        if (config == null || config!!.ranges == null || config!!.ranges!!
                .isEmpty()
        ) {
            return null
        }
        val ranges: List<OrderBoomConf.BoomRange> = config!!.ranges!!
        // Example: ranges ending at 200 and 400, time 250. The first fails because 250 is not
        // below 200, and the second matches because 200 <= 250 < 400. A missing end counts as 0,
        // and the first match in list order wins.
        for (i in ranges.indices) {
            val previousEndTime =
                ranges.getOrNull(i - 1)?.end ?: 0L
            val rangeEndTime = ranges[i].end ?: 0L
            if (previousEndTime <= currentTime && currentTime < rangeEndTime) {
                return ranges[i]
            }
        }
        return null
    }

    interface OnOrderBoomStatusChangeListener {
        fun onChanged(@BusinessSubState state: Int)
    }

}
