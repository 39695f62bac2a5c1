package com.didi.flp.v3

import com.didichuxing.bigdata.dp.locsdk.common.utils2.IThreadDispatcher

/** The ESKF fusion thread: the "VDR" dispatcher of ThreadDispatchersKt. */
object EskfWorkThreadDispatcher {
    @JvmStatic
    fun getInstance(): IThreadDispatcher = eskfWorkThreadDispatcher
}
