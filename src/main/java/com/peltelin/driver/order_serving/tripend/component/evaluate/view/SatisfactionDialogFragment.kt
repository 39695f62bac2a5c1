/*
 * The arguments carry the satisfaction question and the order id. The dialog lists each level's
 * icon text, and the tapped index picks the level whose stateEvaluate is submitted. A list tap
 * closes an AlertDialog at once, so the request finishes after the dialog is gone. Success reaches
 * only the listener captured at creation, and failure shows a toast.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper2
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionUploader

/**
 * The satisfaction question (data_feedbackSatisfaction) of the order (order_id) with its levels; a tap on a
 * level submits it, and the listener hears once the backend has it.
 */
class SatisfactionDialogFragment : DialogFragment() {

    /**
     * This is not kept across recreation, so it must be set before the dialog is built.
     */
    private var subCommitListener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        subCommitListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        // A null level list throws when it is mapped below.
        val levels = satisfaction.contentEvaluateCollection
        // Captured once here, so a listener set after the dialog is built is not heard by this
        // dialog.
        val listener = subCommitListener
        return AlertDialog.Builder(requireContext())
            .setTitle(satisfaction.titleEvaluate)
            .setItems(levels.map { it.iconText }.toTypedArray()) { _, which ->
                FeedbackQuestionUploader().submitSatisfaction(
                    args.getString("order_id"), levels[which].stateEvaluate,
                    object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                            // Called for any response delivered here, whatever its errno.
                            listener?.onSubmitCommit()
                        }

                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            // The tap has already closed the dialog, so retrying means opening it
                            // again.
                            ToastHelper2.showToast(response?.errmsg ?: "")
                        }
                    })
            }
            .setNegativeButton(R.string.hh_main_evaluate_close, null)
            .create()
    }
}
