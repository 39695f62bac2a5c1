/*
 * Holds a lazily built main-looper Handler plus helpers that run a block on a dispatcher, either
 * posted or inline.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils2

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy {
  Handler(Looper.getMainLooper())
}

inline fun IThreadDispatcher.runDsl(crossinline block: IThreadDispatcher.() -> Unit) {
  post { block() }
}

/**
 * Runs the block at once on the caller's thread and returns the receiver so calls can chain.
 */
inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
  block()
  return this
}
