/*
 * Sends address-page analytics events through OmegaSDK.trackEvent. Each function posts a fixed
 * event name with a HashMap of parameters built from its arguments, and the two card-click events
 * send an empty map. No state is kept between calls.
 */
package com.sdk.address.util

import com.didichuxing.omega.sdk.init.OmegaSDK

import java.util.HashMap

/**
 * 常用地址埋点工具
 */
class CommonAddressTrack {

    companion object {
        val BUSINESS_LINE_KF = "kf"
        val BUSINESS_LINE_WYC = "wyc"

        val FUNCTION_NAME_SAVE_ADDRESS = "save_address"
        val FUNCTION_NAME_COMMUTE_MSG = "commute_msg"

        // 页面展示
        fun kf_address_pg_sw(is_home: String, is_company: String) {
            // Both flags are sent as the strings the caller passes; no conversion to boolean or
            // number happens here.
            val map = HashMap<String, Any>()
            map["is_home"] = is_home
            map["is_company"] = is_company
            OmegaSDK.trackEvent("kf_address_pg_sw", map)
        }

        // 家卡片点击
        fun kf_address_home_ck() {
            OmegaSDK.trackEvent("kf_address_home_ck", HashMap<String, Any>())
        }

        // 公司卡片点击
        fun kf_address_company_ck() {
            OmegaSDK.trackEvent("kf_address_company_ck", HashMap<String, Any>())
        }

        // 设置项点击
        fun kf_address_setting_item_ck(businessLine: String, functionName: String, result: Int) {
            // The two string values and the Int result share one map, hence the HashMap<String,
            // Any> value type.
            val map = HashMap<String, Any>()
            map["business_line"] = businessLine
            map["function_name"] = functionName
            map["result"] = result
            OmegaSDK.trackEvent("kf_address_setting_item_ck", map)
        }
    }
}
