package com.didi.sdk.business.api

/** The app's foreground state, learnt from its activities. */
interface AppStateServiceProvider {

    fun addForegroundStateChangeListener(listener: ForegroundStateChangeListener)

    interface ForegroundStateChangeListener {
        /** @param state [STATE_ACTIVE] when the app comes to the foreground, [STATE_INACTIVE] when it leaves it */
        fun onForegroundStateChanged(state: Int)
    }

    companion object {
        const val STATE_INACTIVE = 0
        const val STATE_ACTIVE = 1
    }
}
