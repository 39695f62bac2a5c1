package com.didi.sdk.business.core.locationreport.api.listener

/**
 * 定位上传相关监听
 */
interface IReportListener {

    /**
     * 成功上传
     */
    fun onReport()

}
