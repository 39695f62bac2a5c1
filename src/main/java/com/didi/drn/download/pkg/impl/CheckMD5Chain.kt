/*
 * Verifies the zip named in the request, under its dir, against the bundle's expected MD5. The
 * unchanged request goes to the next step only on a match. A mismatch, or a missing next step,
 * yields an MD5CheckFailed result carrying the bundle URL.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.chain.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundleFileUtils
import com.didi.drn.download.pkg.utils.DownloadLogger

class CheckMD5Chain : AbsDownloadChain() {

    override suspend fun chainRequest(chainRequest: ChainRequest): BundleDownloadResult {
        val dir = chainRequest.dir
        val zipName = chainRequest.zipName
        val md5 = chainRequest.bundle.md5

        // An earlier step may have rewritten dir and zipName, so the hash is taken from whatever
        // file the request now points to.
        val isCheckMD5Success = BundleFileUtils.checkMd5(dir, zipName, md5)

        DownloadLogger.i("isCheckMD5Success = $isCheckMD5Success, url = ${chainRequest.bundle.url}")

        if (isCheckMD5Success) {
            nextChain?.let {
                return it.chainRequest(chainRequest)
            }
        }

        return getChainResult {
            state = BundleDownloadState.MD5CheckFailed.value
            message = "MD5验证失败, url = ${chainRequest.bundle.url}"
        }
    }

}
