/*
 * Captures a gyroscope sample and its timestamps, and forwards them unchanged to
 * JniUtils.updateGyroscope when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask2(
        private val values: FloatArray,
        private val timestamp: Long,
        private val elapsedTime: Long
) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, elapsedTime)
    }
}
