/*
 * Keeps at most one loading dialog: showing a new one first dismisses the old, and dismissLoading
 * drops the reference.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The app's blocking loading indicator: one dialog with a spinner over the given activity. */
class LoadingManager private constructor() {

    private var dialog: Dialog? = null

    fun showLoading(activity: Activity?) {
        // Null or finishing activity: nothing is shown, and any dialog already up stays as it is.
        if (activity == null || activity.isFinishing) {
            return
        }
        dismissLoading()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // Not cancelable, so back press cannot close it; only dismissLoading does.
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val instance = LoadingManager()

        @JvmStatic
        fun getInstance(): LoadingManager = instance
    }
}
