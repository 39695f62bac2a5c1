package com.didi.sdk.business.api

import android.app.Activity
import java.util.concurrent.CopyOnWriteArraySet

/** Tells whether an activity is one of the pages that put a broad order on top; such pages add their class. */
class TopActivityChecker private constructor() {

    private val topPages = CopyOnWriteArraySet<Class<out Activity>>()

    fun addTopPage(page: Class<out Activity>) {
        topPages.add(page)
    }

    fun isTop(activity: Activity?): Boolean = activity != null && activity.javaClass in topPages

    companion object {
        @JvmStatic
        val instance = TopActivityChecker()
    }
}
