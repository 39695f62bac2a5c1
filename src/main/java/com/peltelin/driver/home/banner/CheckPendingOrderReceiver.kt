/*
 * Receives a running-order result broadcast and calls RunningOrderHelper.onNoRunningOrder when the
 * result reports no running order.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != "action_running_order_result")
            return

        // A missing extra defaults to 0, so it is treated as no running order; other values do
        // nothing.
        val status =
            intent.getIntExtra("param_running_order_result", 0)
        // Results -1 and 0 both mean there is no running order
        when (status) {
            -1, 0 -> RunningOrderHelper.onNoRunningOrder()
        }
    }
}
