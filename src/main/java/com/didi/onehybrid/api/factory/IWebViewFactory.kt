package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * webview 生产工厂
 */
interface IWebViewFactory {

    /**
     * 构造WebView
     */
    fun createWebView(context: Context): IWebView
}
