package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 定位回调接口
 */
interface DLocationListener {
    /**
     * 接收location回调
     */
    fun onLocationChanged(location: DLocation?)

    /**
     * 接收到定位过程中的error信息
     */
    fun onLocationError(error: DLocationError?)
}
