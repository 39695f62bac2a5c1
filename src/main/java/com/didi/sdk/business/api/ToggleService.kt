package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle

/** The code's other names for the one toggle facade. */
typealias ToggleApi = ToggleService
typealias ToggleManager = ToggleService
typealias ApolloApi = ToggleService

interface ToggleServiceProvider {
    fun getToggle(name: String, def: Boolean = false, listener: OnToggleChangedListener? = null): IToggle

    fun interface OnToggleChangedListener {
        fun onToggleChanged(toggle: IToggle)
    }
}

/** The app's toggle facade over the toggle SDK; a listener hears the toggle again after each toggle change. */
class ToggleService private constructor() : ToggleServiceProvider {

    override fun getToggle(name: String, def: Boolean, listener: ToggleServiceProvider.OnToggleChangedListener?): IToggle {
        if (listener != null) Apollo.addToggleStateChangeListener { listener.onToggleChanged(Apollo.getToggle(name, def)) }
        return Apollo.getToggle(name, def)
    }

    companion object {
        private val instance = ToggleService()

        @JvmStatic
        fun getInstance() = instance
    }
}
