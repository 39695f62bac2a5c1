/*
 * Hands each non-null GNSS measurement string to JniUtils.setGNSSMeasurements on the
 * EskfWorkThreadDispatcher instead of the caller's thread.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import com.didi.vdr.GNSSMeasurementsListener

class GnssListener : GNSSMeasurementsListener {
    override fun onGnssMeasurementsReceived(eventArgs: String?) {
        EskfWorkThreadDispatcher.getInstance().post {
            eventArgs?.let {
                JniUtils.setGNSSMeasurements(it)
            }
        }
    }
}
