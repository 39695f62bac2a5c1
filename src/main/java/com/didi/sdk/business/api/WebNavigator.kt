/*
 * Opens a URL with an ACTION_VIEW intent in whatever app handles it.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web page in the browser. */
class WebNavigator private constructor() {

    fun open(context: Context, url: String) {
        // NEW_TASK lets a non-activity context, such as the application, start it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmField
        val instance = WebNavigator()
    }
}
