/*
 * Opens the message box, a plain activity that shows its layout; launch starts it from any
 * Context.
 */
package com.peltelin.driver.msg.msgbox

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.peltelin.driver.R

/** The message box. */
class MsgBoxActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_box)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MsgBoxActivity::class.java)
            // An activity started from a non-Activity context, such as the application or a
            // service, needs FLAG_ACTIVITY_NEW_TASK because there is no task for it to join.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
