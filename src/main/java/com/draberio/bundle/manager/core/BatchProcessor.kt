/*
 * Polls a batch endpoint on a timer and downloads the bundles it returns. backToForeground starts
 * polling either at once or after one polling interval, depending on how long ago the last fetch
 * began. On each tick, if allowed, a coroutine on the IO dispatcher sends the queued entries in
 * chunks and waits for each chunk's downloads before sending the next. The timer and
 * lastBatchFetchTime are shared state, written both from callers and from the timer thread.
 */
package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.DRNDownloader
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.BatchBundleDetail
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.util.getForeBackInterval
import com.draberio.bundle.manager.util.getPollingInterval
import com.draberio.bundle.manager.util.isAllowBundleManagerInit
import com.draberio.bundle.manager.core.LogTags
import com.draberio.bundle.manager.util.transToDownloadModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

object BatchProcessor {

    /**
     * Only the first call to backToForeground sees true, and after that it stays false for the
     * life of the object.
     */
    private var isFirstToForeground = true
    /**
     * Uptime in ms when the latest fetch started, and 0 before any fetch, so the first check
     * compares against process uptime.
     */
    private var lastBatchFetchTime = 0L
    /**
     * Non-null while polling is scheduled, and stopPolling cancels and clears it.
     */
    private var timer: Timer? = null

    fun backToForeground() {
        if (isFirstToForeground) {
            isFirstToForeground = false
            LogTags.TAG.log("首次启动应用前台，不处理")
            return
        }
        val currentTime = SystemClock.uptimeMillis()

        val foreBackInterval = getForeBackInterval()
        // Example: with a 60000 ms interval, a fetch started 90000 ms ago means polling starts
        // now, while one started 20000 ms ago means polling waits one polling interval.
        if (currentTime - lastBatchFetchTime > foreBackInterval) {
            LogTags.TAG.log("后台切前台，批量请求开始执行")
            startPollingBatchFetch()
        } else {
            LogTags.TAG.log("后台切前台，批量请求距上次请求时间小于间隔时间")
            val pollingInterval = getPollingInterval()
            LogTags.TAG.log("后台切前台，批量请求 $pollingInterval ms 后开始轮询")
            startPollingBatchFetch(pollingInterval)
        }
    }

    /**
     * The permission check runs on every tick, so a disallowed state skips fetches but keeps the
     * timer running.
     */
    fun startPollingBatchFetch(delay: Long = 0L) {
        polling(delay) {
            if (isAllowBundleManagerInit()) {
                LogTags.TAG.log("BundleManager的批量接口开始请求。。")
                fetchBatchBundles()
            } else {
                LogTags.TAG.log("BundleManager的批量轮询关闭。。")
            }
        }
    }

    fun stopPolling() {
        if (timer != null) {
            LogTags.TAG.debug("batch bundle stop polling..")
            timer?.cancel()
            timer = null
        }
    }

    /**
     * scheduleAtFixedRate runs action on the Timer's own thread every period ms, and period is
     * read only once, when polling is scheduled.
     */
    private fun polling(delay: Long, action: () -> Unit) {
        val period = getPollingInterval()
        timer = Timer()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                LogTags.TAG.debug("batch bundle start polling..")
                action()
            }
        }, delay, period)
    }

    private fun fetchBatchBundles() {
        // Stamped when the fetch starts rather than when it finishes, so backToForeground measures
        // from the start of the request.
        lastBatchFetchTime = SystemClock.uptimeMillis()

        GlobalScope.launch(Dispatchers.IO + exceptionHandler()) {
            // Request the queued bundles in groups of 5
            BatchQueue.batchList().chunked(5).forEach { subList ->
                val response = BundleRepo().requestBatchBundle(subList)
                LogTags.TAG.log("batch 接口response = $response")
                // A null response or a non-zero code ends the whole coroutine, and no later chunks
                // are requested.
                if (response == null || response.code != 0) {
                    return@launch
                }
                val batchBundle = response.data
                batchBundle?.let {
                    val bundleList = it.bundleList
                    bundleList?.let { it1 -> downloadBundle(it1) }
                }
            }
            // Cleared only once every chunk has been requested and downloaded, so a failed chunk
            // stays queued for the next run.
            BatchQueue.clear()
        }
    }

    /**
     * Starts one download for each detail's recommended bundle and for each of its local bundles,
     * then suspends until all of them finish. awaitAll throws if any download fails, and that
     * exception reaches the handler passed to launch.
     */
    suspend fun downloadBundle(bundleList: MutableList<BatchBundleDetail>) {
        val list = mutableListOf<Deferred<BundleDownloadResult>>()
        bundleList.forEach { batchBundleDetail ->
            batchBundleDetail.recommend?.let {
                list.add(download(it))
            } ?: LogTags.TAG.log("downloadBundle, recommend 是空")

            batchBundleDetail.localBundleList.let { localBundleList ->
                if (localBundleList.isNullOrEmpty()) {
                    LogTags.TAG.log("downloadBundle, localBundleList 是空")
                } else {
                    localBundleList.forEach {
                        list.add(download(it))
                    }
                }
            }
        }
        list.awaitAll()
    }

    private fun download(bundleInfo: BundleInfo): Deferred<BundleDownloadResult> {
        return DRNDownloader.get(DRNBundleManager.instance.context, bundleInfo.transToDownloadModel())
    }
}
