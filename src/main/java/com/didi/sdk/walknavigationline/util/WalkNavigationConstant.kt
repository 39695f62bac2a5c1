/*
 * Holds shared walk-navigation constants: the distance limits, the host and path for the walking
 * route request, and the entrance-scene keys used when reporting.
 */
package com.didi.sdk.walknavigationline.util

/**
 * @Description 步行导航全局配置常量
 */

class WalkNavigationConstant {
    companion object {
        // 步行规划最长受限距离
        const val DISTANCE_MAX = 400

        // 步行规划最短受限距离
        const val DISTANCE_MIN = 20

        // url host
        const val HOST = "https://service.example/"

        // 步行路线请求路径
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"

        /**
         * The entrance keys are matched in WalkNavigationOmegaUtil to pick the event name and
         * page_id.
         */
        const val WAIT_RSP_ENTRANCE = "call_wait"

        const val WAIT_PICK_ENTRANCE = "wait_pick"

        const val ON_TRIP_ENTRANCE = "on_trip"

        const val ORDER_END_ENTRANCE = "order_end"
    }
}
