/*
 * Base for download chain links: it stores the following link in a field and offers a helper that
 * builds a BundleDownloadResult and fills it through a receiver lambda.
 */
package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.model.BundleDownloadResult

/**
 * 抽象下载链
 */
abstract class AbsDownloadChain : IBundleDownloadChain {

    var nextChain: IBundleDownloadChain? = null

    override fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain {
        nextChain = chain

        // Returning the argument rather than this lets a.setNext(b).setNext(c) link a, b and c in
        // order.
        return chain
    }

    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    /**
     * 创建下载结果, 由 result 填充后返回
     */
    fun getChainResult(result: BundleDownloadResult.() -> Unit): BundleDownloadResult {
        val bundleDownloadResult = BundleDownloadResult()
        result.invoke(bundleDownloadResult)

        return bundleDownloadResult
    }
}
