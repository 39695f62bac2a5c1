/*
 * Watches one serving order once the driver is near its destination, and broadcasts a delay
 * behavior if charging is not ended in time. newInstance only builds a monitor when the order is
 * serving, the toggle is on, both distances are within the experiment thresholds and the order id
 * is not already in a process-wide set. start registers for order lifecycle broadcasts and polls
 * the last location every 3 seconds, passing each distance to two detectors. A matching
 * end-charge, cancel, non-serving status change, logout or activity-finish broadcast cancels the
 * poll and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationInfo
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.ScheduleUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * Constructor takes longitude before latitude; detectDurationInMillis is how long the driver may
 * stay near the destination before a broadcast.
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {

    /**
     * Guards against registering twice and makes stop a no-op when not running.
     */
    private var started = false

    private var futureTask: ScheduledFuture<*>? = null

    private val detectors by lazy {
        mutableListOf<Detector>()
    }


    /**
     * Order-specific broadcasts stop the monitor only when their order id equals orderIdToMonitor;
     * logout and activity-finished stop it unconditionally.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success" -> {
                val oid = intent.getStringExtra("params_oid")
                if (oid != null && oid == orderIdToMonitor) {
                    stop()

                }
            }
            "action_order_status_changed" -> {
                // Stops when this order's new status is not serving; if the status extra is
                // absent, the default 12 is compared instead.
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid")
                    && NOrderInfo.STATUS_SERVING != intent.getIntExtra("parameter_order_change_status", 12)
                ) {
                    stop()
                }
            }
            "action_order_canceled_by_driver", "action_order_cancel_by_passenger" -> {
                val oid = intent.getStringExtra("params_oid")
                if (oid != null && oid == orderIdToMonitor) {
                    stop()
                }
            }
            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> {
                stop()
            }
        }
    }

    /**
     * Returns early while already started, so a second call neither re-registers the receiver nor
     * schedules a second poll.
     */
    fun start() {
        if (started) {
            return
        }
        BroadcastHelper.register(
            this,
            "action_end_charge_success",
            "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success"
        )
        started = true


        // Both detectors receive the same distance on every tick, in this order.
        detectors.add(
            StayAroundDestDetector(
                detectDurationInMillis,
                distanceDetectThreshold
            )
        )
        detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))
        // Periodically measure the driver's distance to the destination and feed it to the detectors
        futureTask = ScheduleUtils.scheduleAtFixedRate(
            {
                // Without a last known location the tick does nothing and detection waits for the
                // next tick.
                LocationInfo.getInstance().getLastLocation()?.also { location ->
                    LogService.getInstance().info(
                        TAG,
                        "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：${location.latitude}  lng：${location.longitude}"
                    )
                    // The distance is truncated to a Long before it is compared with the integer
                    // thresholds.
                    val distance = GeoUtils.getDistance(
                        destLat,
                        destLng,
                        location.latitude,
                        location.longitude
                    ).toLong()
                    detectors.forEach {
                        it.detect(distance)
                    }
                }
            }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS
        )
    }

    /**
     * cancel(true) may interrupt a tick that is running; the detectors list is not cleared.
     */
    private fun stop() {
        if (started) {
            started = false
            futureTask?.cancel(true)
            BroadcastHelper.unregister(this)
        }
    }

    /**
     * Runs a check until performDetect first returns true, then ignores later distances, so each
     * detector broadcasts at most once.
     */
    private abstract class Detector {

        private var finished = false

        fun detect(distance: Long) {
            if (!finished && performDetect(distance)) {
                finished = true
            }
        }

        protected abstract fun performDetect(distance: Long): Boolean

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.send(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT
            ) {
                it.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            }
        }
    }


    /**
     * Fires behavior 1 when the driver stays within the threshold past the deadline; leaving the
     * threshold first ends it silently. With threshold 200 and 180000 ms, a distance of 150 at 181
     * s broadcasts, while 250 at 60 s finishes without one.
     */
    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {

        /**
         * The deadline is fixed when the detector is built inside start, not when the first
         * location arrives.
         */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis.toLong()

        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                return true
            }
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(
                    BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE
                )
                return true
            }
            return false
        }
    }

    /**
     * Fires behavior 2 the first time the distance exceeds the threshold; on that same tick
     * StayAroundDestDetector finishes silently.
     */
    private class StayAwayFromDestDetector(
        private val distanceThreshold: Int
    ) : Detector() {

        override fun performDetect(distance: Long): Boolean {
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(
                    BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE
                )
                return true
            }
            return false
        }
    }

    companion object {

        private const val TAG = "EndChargeDelayBehaviorMonitor"

        private const val DISTANCE_THRESHOLD = 200
        private const val DETECT_DURATION = 180
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L

        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        const val EXTRA_KEY_BEHAVIOR = "behavior"
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3

        /**
         * Thread-safe set of order ids that already got a monitor; the class never removes ids, so
         * newInstance yields at most one monitor per order for the life of the process.
         */
        private val monitorOrderCache = Collections.newSetFromMap<String>(ConcurrentHashMap())

        private const val DISTANCE_DETECT_THRESHOLD = 200

        /**
         * distance is the caller's own distance value, checked against distance_a; the live
         * location is then checked against distance_b.
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {

            if (!order.isServing()) {
                return null
            }


            val settings = ToggleService.getInstance().getToggle(
                "hh_driver_going_endcharge_policy"
            )
            if (!settings.isEnabled()) {
                return null
            }


            // With no experiment, or no distance_a param, the limit is 200, so a distance of 250
            // returns null and 200 passes.
            if (distance > settings.getExperiment()?.getParam(
                    "distance_a",
                    DISTANCE_THRESHOLD
                ) ?: DISTANCE_THRESHOLD
            ) {
                return null
            }


            // distance_b is used both for this creation check and as the detectors' threshold.
            val distanceDetectThreshold = settings.getExperiment()?.getParam(
                "distance_b",
                DISTANCE_DETECT_THRESHOLD
            ) ?: DISTANCE_DETECT_THRESHOLD

            // stay_x defaults to 180 and is multiplied by 1000 when the monitor is constructed.
            val detectDuration = settings.getExperiment()?.getParam(
                "stay_x",
                DETECT_DURATION
            ) ?: DETECT_DURATION


            val location = LocationInfo.getInstance().getLastLocation()
            // If there is no last location, this check is skipped and creation continues.
            if (location != null) {
                val distanceToDest = GeoUtils.getDistance(
                    order.mToLat,
                    order.mToLng,
                    location.latitude,
                    location.longitude
                )
                // A driver already at or beyond the detect threshold gets no monitor, since
                // StayAwayFromDestDetector would fire on the first tick.
                if (distanceToDest.toLong() >= distanceDetectThreshold) {
                    return null
                }
            }


            LogService.getInstance().info(TAG, "开启监控")


            // The duplicate check comes after the log, so the log line is also written for orders
            // that get no new monitor.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            // detectDuration is configured in seconds
            return EndChargeDelayBehaviorMonitor(
                order.mOrderId, order.mToLng,
                order.mToLat, distanceDetectThreshold, detectDuration * 1000
            )
        }
    }
}
