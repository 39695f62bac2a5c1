/*
 * Holds one gyroscope sample and its two timestamps, and passes them to JniUtils.updateGyroscope
 * when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class GyroscopeUpdateTask(
        private val values: FloatArray,
        private val timestamp: Long,
        private val elapsedTime: Long
) : Runnable {
    override fun run() {
        JniUtils.updateGyroscope(values, timestamp, elapsedTime)
    }
}
