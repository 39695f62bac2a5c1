/*
 * Queues download tasks and, when the system reports an available network as not validated but a
 * HEAD request to the check URL succeeds, drains that queue by calling FileDownloader directly on
 * IO threads. The object is a NetworkStateTracker listener, and each state change drives both the
 * switch-over and the retries. init must run first so the lateinit check URL is set and the
 * listener is registered. Downloads that fail collect in a shared list and are retried on a later
 * state change whose network is available and passes the check.
 */
package com.didi.tools.ultron.loader.download

import android.content.Context
import android.os.Build
import androidx.work.WorkManager
import com.logging.core.util.LogUtil
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object WorkManagerWorkaround : NetworkStateTracker.StateListener<NetworkStateTracker.NetworkState> {
    private lateinit var workManager: WorkManager
    private var useWorkaround = false
    /**
     * Unlimited capacity means send never suspends; tasks only wait here until
     * startWorkaroundDownload begins receiving, and nothing else consumes them.
     */
    private val pendingTaskQueue = Channel<FileDownloader.TaskInfo>(Channel.UNLIMITED)
    /**
     * Wrapped as synchronized because the draining loop and retry passes add to it from IO
     * threads.
     */
    private val failedTasks = Collections.synchronizedList(mutableListOf<FileDownloader.TaskInfo>())
    private val TAG = LogUtil.tag("WorkManagerWorkaround")
    private lateinit var networkCheckUrl: String

    internal fun init(context: Context, workManager: WorkManager, networkCheckUrl: String) {
        this.workManager = workManager
        this.networkCheckUrl = networkCheckUrl
        try {
            // Errors here are swallowed, so if registration fails no state changes arrive and
            // queued tasks are never drained.
            NetworkStateTracker(context).addStateListener(this)
        } catch (e: Exception) {
        }
    }

    override fun onStateChanged(state: NetworkStateTracker.NetworkState?) {
        if (state == null) return
        GlobalScope.launch {
            // The system reports the network as not validated: check it ourselves and,
            // if it is reachable, switch to downloading outside of WorkManager.
            if (state.isAvailable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !state.isValidated) {
                val valid = recheckNetworkValidated()
                if (valid && !useWorkaround) {
                    useWorkaround = true
                    startWorkaroundDownload()
                }
            }
            // Runs even when the block above already checked, so one state change can send two
            // HEAD requests.
            if (!state.isAvailable) return@launch
            if (failedTasks.isEmpty()) return@launch
            if (recheckNetworkValidated()) retryFailedTasks()
        }
    }

    private fun retryFailedTasks() = GlobalScope.launch {
        LogUtil.getLogger().d(TAG, "Retry failed tasks")
        // Copy and clear first, together under the list's lock so that no failure lands between
        // them. Tasks that fail again are added back for the next retry instead of extending this pass.
        val tmp = synchronized(failedTasks) { ArrayList(failedTasks).also { failedTasks.clear() } }
        tmp.forEach {
            withContext(Dispatchers.IO) {
                FileDownloader.download(it).onFailure { _ ->
                    failedTasks.add(it)
                }
            }
        }
    }

    private fun startWorkaroundDownload() = GlobalScope.launch {
        LogUtil.getLogger().d(TAG, "Start workaround download")
        // Never exits: receive suspends while the queue is empty, and tasks download one at a
        // time, so a slow download delays every later task.
        while (true) {
            val taskInfo = pendingTaskQueue.receive()
            withContext(Dispatchers.IO) {
                FileDownloader.download(taskInfo).onFailure {
                    failedTasks.add(taskInfo)
                }
            }
        }
    }

    fun downloadIfNeed(tasks: List<FileDownloader.TaskInfo>) = GlobalScope.launch {
        tasks.forEach { pendingTaskQueue.send(it) }
    }

    // Sends a HEAD request to the check URL; any failure counts as "not validated".
    private suspend fun recheckNetworkValidated(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Success only means the connection opened within 15 seconds; the response code is
                // never read.
                val urlConn = URL(networkCheckUrl).openConnection() as HttpURLConnection
                urlConn.connectTimeout = 15000
                urlConn.readTimeout = 15000
                urlConn.requestMethod = "HEAD"
                urlConn.connect()
                urlConn.disconnect()
                LogUtil.getLogger().d(TAG, "Recheck network state validated=true")
                true
            } catch (e: Exception) {
                LogUtil.getLogger().d(TAG, "Recheck network state validated=false")
                false
            }
        }
    }
}
