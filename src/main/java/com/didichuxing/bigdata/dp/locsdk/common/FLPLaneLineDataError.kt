/*
 * Location error fixed at code 1 for abnormal lane-line data, timestamped at construction.
 */
package com.didichuxing.bigdata.dp.locsdk.common

class FLPLaneLineDataError: DLocationError(1, "车道线数据异常")
