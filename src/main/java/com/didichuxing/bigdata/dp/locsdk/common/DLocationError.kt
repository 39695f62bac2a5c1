package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 定位错误的数据类
 */
sealed class DLocationError(
    val errorCode: Int = -1,
    val errorMessage: String = "",
    val errorTimeMs: Long = System.currentTimeMillis()
)
