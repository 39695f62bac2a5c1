/*
 * Reports a walk-navigation result event through OmegaSDK. The status codes are constants defined
 * here, and the entrance scene chooses the event key and whether a page_id is added.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.ON_TRIP_ENTRANCE
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.ORDER_END_ENTRANCE
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.WAIT_PICK_ENTRANCE
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant.Companion.WAIT_RSP_ENTRANCE
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * @Description 步行导航上报相关尽量漏斗
 */
object WalkNavigationOmegaUtil {

    // 成功-直线路径
    const val STATUS_RESULT_STRAIGHT_LINE = 1

    // 成功-曲线路径
    const val STATUS_RESULT_CURVE = 2

    // 失败-超过限定距离
    const val STATUS_OVER_DISTANCE_LIMIT = 3

    // 失败-请求路径失败
    const val STATUS_REQUEST_FAILED = 4

    // 失败-请求路径，对方无结果
    const val STATUS_NO_RESULT = 5

    // 失败-定位数据异常
    const val STATUS_LOCATION_FAILED = 6



    /**
     * 步行导航路线漏斗上传
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        // orderId is added only when it is not null or blank, while status is always sent.
        val params = HashMap<String, Any>()
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        var omegaKey = "map_walk_navigation_sw"
        // Waiting scenes keep the default key and add a page_id. Order end and on trip switch to
        // their own keys with no page_id. Any other scene sends the default key with neither.
        when (entranceSence) {
            WAIT_RSP_ENTRANCE -> params["page_id"] = "callwait"
            WAIT_PICK_ENTRANCE -> params["page_id"] = "pickwait"
            ORDER_END_ENTRANCE -> omegaKey = "map_finish_walk_navigation_sw"
            ON_TRIP_ENTRANCE -> omegaKey = "map_dropoff_walk_navigation_sw"
        }
        OmegaSDK.trackEvent(omegaKey, params)
    }

}
