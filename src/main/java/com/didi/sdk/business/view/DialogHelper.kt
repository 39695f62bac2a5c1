package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the app's dialog fragments, each tagged with its class name; they come up in the order asked. */
class DialogHelper private constructor() {

    fun show(manager: FragmentManager, dialog: DialogFragment, priority: Int) {
        dialog.show(manager, dialog.javaClass.simpleName)
    }

    companion object {
        private val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance
    }
}
