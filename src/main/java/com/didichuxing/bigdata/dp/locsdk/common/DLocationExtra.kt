package com.didichuxing.bigdata.dp.locsdk.common

/**
 * 定位插件额外信息
 */
interface DLocationExtra
