/*
 * Keeps a pool of FusionBaseWebView instances, filled from an idle handler on the calling thread's
 * message queue. preInitWebView records whether pooling is allowed and queues a one-shot idle
 * task. That task either creates and destroys a throwaway view, or, when memory is not low, loads
 * a blank HTML page and hands the view to release. release resets the view's settings, clients and
 * content before passing it to the base pool, and only when pooling is allowed and ViewUtil
 * accepts the view. A GC callback halves the pool under low memory.
 */
package com.didi.onehybrid.android.webpool

import android.content.MutableContextWrapper
import android.os.Looper
import android.os.MessageQueue
import android.webkit.WebViewClient
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.util.MemoryUtil
import com.didi.onehybrid.util.ViewUtil
import com.didi.onehybrid.util.gc.GcWatcher
import com.didi.onehybrid.util.log.LogUtil
import com.didi.onehybrid.util.pool.FusionPool
import kotlin.jvm.JvmStatic

object FusionWebViewPool : FusionPool<FusionBaseWebView>(4) {

    private val TAG = "FusionWebViewPool"
    /**
     * Built once and reused; cancelPreInitWebView removes it from Looper.myQueue(), so it must run
     * on the thread that added it.
     */
    private var sIdleHandler: MessageQueue.IdleHandler? = null
    private var isAllowPool = false
    @JvmStatic
    fun cancelPreInitWebView() {
        if (sIdleHandler != null) {
            Looper.myQueue().removeIdleHandler(sIdleHandler!!)
        }
    }
    @JvmStatic
    fun allowPool(): Boolean {
        return isAllowPool
    }

    @JvmStatic
    fun preInitWebView(allowPool: Boolean) {
        isAllowPool = allowPool
        // The handler is built only on the first call, so its body reads that call's allowPool,
        // while release reads the latest isAllowPool.
        if (sIdleHandler == null) {
            sIdleHandler = MessageQueue.IdleHandler {
                try {
                    // With pooling off, a view is still created and then destroyed at once, and
                    // nothing is kept.
                    if (!allowPool) {
                        val application = FusionEngine.getApplication()
                        if (application != null) {
                            val wv = FusionBaseWebView(application)
                            wv.destroy()
                        }
                    }

                    // Under low memory this whole branch is skipped: nothing is pooled and no GC
                    // callback is registered.
                    if (!MemoryUtil.isLowMemory() && allowPool) {
                        val application = FusionEngine.getApplication()
                        if (application != null) {
                            val webView = FusionBaseWebView(MutableContextWrapper(application))
                            webView.loadDataWithBaseURL(null,
                                    "<!DOCTYPE html>\n" +
                                            "<html>\n" +
                                            "    <head>\n" +
                                            "        <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">\n" +
                                            "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" +
                                            "        <title>default</title>\n" +
                                            "    </head>\n" +
                                            "    <body>\n\n" +
                                            "    </body>\n" +
                                            "</html>", "text/html", "utf-8", null
                            )
                            // The view is pooled only if release succeeds; on a false result it is
                            // neither pooled nor destroyed here.
                            release(webView)
                        }
                        // after a GC, halve the pool when memory is low
                        GcWatcher.addCallback(Runnable {
                            LogUtil.d(TAG, "GC happened, webView pool size " + size())
                            if (MemoryUtil.isLowMemory()) {
                                // Integer halving: a pool of 5 gives destroy(2), and a pool of 1
                                // gives destroy(0).
                                val destroyCount = size() / 2
                                destroy(destroyCount)
                                LogUtil.d(TAG, "webView pool destroy ,size " + size())
                            }
                        })
                        LogUtil.d(TAG, "webView pool init finish ," + "size " + size())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning false drops the handler after one run; each later preInitWebView call
                // adds the same instance again.
                false
            }
        }
        if (sIdleHandler != null) {
            Looper.myQueue().addIdleHandler(sIdleHandler!!)
        }
    }

    override fun release(instance: FusionBaseWebView): Boolean {
        LogUtil.d(TAG, "recycle webView " + allowPool() + "...")
        var result = false
        try {
            // Reset steps: default user agent, JavaScript off, network images unblocked, loading
            // stopped, an empty URL loaded, and the clients replaced.
            if (ViewUtil.canRecycle(instance) && allowPool()) {
                val webSettings = instance.getWebSettings()
                webSettings.setUserAgentString(webSettings.getDefaultUserAgent(instance.context))
                webSettings.setJavaScriptEnabled(false)
                webSettings.setBlockNetworkImage(false)
                instance.stopLoading()
                instance.loadUrl("")
                instance.setWebViewClient(WebViewClient())
                instance.setWebChromeClient(null)
                // History is cleared 100 ms later through the view's own message queue, after the
                // empty URL load has been issued.
                instance.postDelayed(ClearHistoryTask(instance), 100)
                instance.removeAllViews()
                // result becomes true only if every reset step finished without throwing and the
                // base pool accepted the view; any Throwable is printed and the result stays
                // false.
                result = super.release(instance)
                LogUtil.d(TAG, "recycle webView  suc ...")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        return result
    }

    private class ClearHistoryTask(private val view: FusionBaseWebView) : Runnable {
        override fun run() {
            this.view.clearHistory()
        }
    }
}
