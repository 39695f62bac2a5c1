package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts the started activities: the first one started brings the app to the foreground, the last one stopped
 * takes it to the background; each change goes to the listeners.
 */
class AppStateService private constructor() : AppStateServiceProvider, Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<AppStateServiceProvider.ForegroundStateChangeListener>()
    private var startedCount = 0

    /** Follows the activities of [app], and [ActivityTracker] with it; a new app starts with no listeners. */
    fun init(app: Application) {
        listeners.clear()
        startedCount = 0
        app.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun addForegroundStateChangeListener(listener: AppStateServiceProvider.ForegroundStateChangeListener) {
        listeners.addIfAbsent(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) notify(AppStateServiceProvider.STATE_ACTIVE)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) notify(AppStateServiceProvider.STATE_INACTIVE)
    }

    private fun notify(state: Int) = listeners.forEach { it.onForegroundStateChanged(state) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val instance = AppStateService()
    }
}
