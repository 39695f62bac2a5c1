/*
 * Registers, unregisters and sends broadcasts through the application context, so a registered
 * receiver stays registered until unregister is called.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.peltelin.driver.app.DriverApplication

/** The app's own broadcasts: sent to and received within this package only. */
object BroadcastHelper {

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out, and ContextCompat handles the
        // flag across API levels.
        ContextCompat.registerReceiver(DriverApplication.getContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Android throws IllegalArgumentException if receiver is not registered.
        DriverApplication.getContext().unregisterReceiver(receiver)
    }

    @JvmStatic
    fun send(action: String, fill: (Intent) -> Unit) {
        val context = DriverApplication.getContext()
        // setPackage makes the intent explicit, so only this package's receivers get it.
        val intent = Intent(action).setPackage(context.packageName)
        // fill adds extras before the send.
        fill(intent)
        context.sendBroadcast(intent)
    }
}
