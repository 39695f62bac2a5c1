/*
 * Hands out IWebView instances, first trying FusionWebViewPool.acquire() and otherwise building a
 * new FusionBaseWebView. The pool may return null, so both the view and its context are read
 * null-safely.
 */
package com.didi.onehybrid.android.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.view.View
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.webpool.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {

        // a pooled WebView is rebound to the caller's context
        val webView = FusionWebViewPool.acquire()
        val view: View? = webView?.getView()
        val viewContext = view?.context
        // Only a view built on a MutableContextWrapper can be rebound. Any other pooled view keeps
        // the context it was created with.
        if (viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        LogUtil.d(TAG, "web pool is hit ${webView != null}")

        return if (webView != null) {
            webView
        } else {
            // A fresh view also gets a MutableContextWrapper, so it can be rebound the same way
            // later.
            FusionBaseWebView(MutableContextWrapper(context))
        }

    }

}
