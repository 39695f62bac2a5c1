/*
 * The arguments carry the level, the order id and the evaluated flag. onCreateDialog builds an
 * alert with a close button and adds a submit button only when the level is not yet evaluated.
 * Submit stays open until the backend answers. Every dismissal, whether by close, back or a
 * successful submit, runs the dismiss callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper2
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionUploader

/**
 * One satisfaction level (data_evaluate) of the order (order_id): its text and explanation. Not yet evaluated
 * (is_evaluated 0), it submits that level and closes once the backend has it; evaluated, it only shows it.
 */
class EvaluateDialogFragment : DialogFragment() {

    /**
     * This is not saved with the fragment's state, so after recreation it is null until it is set
     * again.
     */
    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The cast throws if data_evaluate is absent or holds another type.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(content.iconText)
            .setMessage(content.explainText)
            .setNegativeButton(R.string.hh_main_evaluate_close, null)
        // A missing is_evaluated reads as 0, so the dialog then offers submit.
        if (args.getInt("is_evaluated") != 0) {
            return builder.create()
        }
        // The positive button gets no listener here; its click is set in the show listener below.
        val dialog = builder.setPositiveButton(R.string.hh_main_evaluate_submit, null).create()
        dialog.setOnShowListener {
            // Setting the button's own click listener after show replaces AlertDialog's
            // close-on-click, so a failed submit leaves the dialog open for another try.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                FeedbackQuestionUploader().submitSatisfaction(
                    args.getString("order_id"), content.stateEvaluate,
                    object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                            // The response may arrive after the activity has saved its state, when
                            // a plain dismiss would throw.
                            dismissAllowingStateLoss()
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            // The dialog stays open after an error, so the driver can submit
                            // again.
                            ToastHelper2.showToast(response?.errmsg ?: "")
                        }
                    })
            }
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including the close button and a successful submit.
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }
}
