package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * Delegate to create an error view.
 *
 */
interface ErrorViewDelegate {

    /**
     * Function to initialize and create a content error view
     *
     * @param context Context for creating view
     * @param onClick Callback when the error view is clicked
     * @return Content error view to show
     */
    fun createContentView(context: Context, onClick: () -> Any): View

}
