/*
 * Captures azimuth, pitch, roll and one timestamp, and passes them in that order to
 * JniUtils.updateOrientation when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

class OrientationUpdateTask(
        private val azimuth: Float,
        private val pitch: Float,
        private val roll: Float,
        private val timestamp: Long
) : Runnable{
    override fun run() {
        JniUtils.updateOrientation(azimuth,pitch, roll,timestamp)
    }
}
