// Stand-in for the fusion engine's JNI bridge (a native library that cannot be had here). It keeps each call
// the code makes, with its arguments, so a run can read them back; it does no fusion.
package com.didi.flp.v3.jni

import java.util.concurrent.CopyOnWriteArrayList

object JniUtils {
    /** The calls the engine received, in order: name and arguments. */
    val calls: MutableList<Pair<String, List<Any?>>> = CopyOnWriteArrayList()

    /** True between startVDR and stopVDR. */
    @Volatile
    var isStarted = false
        private set

    private fun keep(name: String, vararg args: Any?) {
        calls += name to args.toList()
    }

    fun updateAcceleration(values: FloatArray, timestamp: Long, elapsedTime: Long) =
        keep("updateAcceleration", values, timestamp, elapsedTime)

    fun updateGyroscope(values: FloatArray, timestamp: Long, elapsedTime: Long) =
        keep("updateGyroscope", values, timestamp, elapsedTime)

    fun updateOrientation(azimuth: Float, pitch: Float, roll: Float, timestamp: Long) =
        keep("updateOrientation", azimuth, pitch, roll, timestamp)

    fun setGNSSMeasurements(measurements: String) = keep("setGNSSMeasurements", measurements)

    fun initWrapper(mode: Int, debug: Boolean, isMinSystem: Boolean, useGnss: Boolean, fusionVersion: Int, is84: Boolean) =
        keep("initWrapper", mode, debug, isMinSystem, useGnss, fusionVersion, is84)

    fun startVDR() {
        keep("startVDR")
        isStarted = true
    }

    fun stopVDR() {
        keep("stopVDR")
        isStarted = false
    }

    fun setEphFilePath(path: String) = keep("setEphFilePath", path)
}
