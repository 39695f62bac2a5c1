/*
 * Provides two helpers: one copies a BundleInfo's name, url, md5, path, size and version into a
 * new DownloadModel, and one invokes a result callback with a DRNBundleResult built by a
 * configuration block.
 */
package com.draberio.bundle.manager.util

import com.didi.drn.download.pkg.model.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    val downloadModel = DownloadModel()
    downloadModel.name = this.name
    downloadModel.url = this.url
    downloadModel.md5 = this.md5
    downloadModel.path = this.path
    downloadModel.size = this.size
    downloadModel.version = this.version
    return downloadModel
}

internal fun ((DRNBundleResult) -> Unit).result(
    result: DRNBundleResult.() -> Unit
) {
    // A new result object is made on each call, so separate calls never share state.
    val drnBundleResult = DRNBundleResult()
    result.invoke(drnBundleResult)
    this.invoke(drnBundleResult)
}
