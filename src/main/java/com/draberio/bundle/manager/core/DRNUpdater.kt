/*
 * Requests one bundle by name from the repository and, when the response code is 0, passes that
 * bundle's name and URL to the downloader with replaceBundle false, then logs whatever result the
 * download callback later receives.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.log.Logger
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.repo.BundleRepo

object DRNUpdater {
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val response = BundleRepo().requestSingleBundle(bundleName, "")
        if (response != null && response.code == 0) {
            // A code-0 response whose data is null is skipped without any log entry.
            val data = response.data as SingleBundle?
            if (data != null) {
                BundleDownloader.download(
                    bundleName = data.name,
                    url = data.url,
                    replaceBundle = false
                ) { result ->
                    Logger.info("bundle异步更新结果，$result")
                }
            }
        } else {
            Logger.error("checkUpdateSingleBundle, fetch 接口response = null")
        }
    }
}
