package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * Interface defines actions taken by a page container of a react native instance
 */
interface RNContainer {

    /**
     * Reload RN container
     *
     * @param reason Reload reason
     * @return true if reload success
     */
    fun reload(context: Context, reason: String): Boolean

    /**
     * Show a user friendly error view.
     * Override existing error view if there's any.
     * Call this function will delegate the error view creation to the implementer
     *
     * @param errorViewDelegate Delegate for creating the content error view
     */
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)

    /**
     * Collect start page info.
     *
     * @return page info
     */
    fun acquirePageInfo(): JSONObject

    /**
     * Callback to inform the page container of the lifecycle update.
     * E.g. onCreate, onResume, etc.
     * Actions may be taken depends on different use cases processed by the specific RN container.
     */
    fun onResume(activity: Activity?)

    /**
     * Callback to inform the page container of the lifecycle update.
     * E.g. onCreate, onResume, etc.
     * Actions may be taken depends on different use cases processed by the specific RN container.
     */
    fun onPause(activity: Activity?)

    /**
     * Callback to inform the page container of the lifecycle update.
     * E.g. onCreate, onResume, etc.
     * Actions may be taken depends on different use cases processed by the specific RN container.
     */
    fun onDestroy(activity: Activity?)
}
