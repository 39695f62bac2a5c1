/*
 * Contract for one link in a chain of bundle download steps, each holding an optional successor
 * and producing a result from a request.
 */
package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface IBundleDownloadChain {

    /**
     * 设置下一个链
     */
    fun setNext(chain: IBundleDownloadChain) : IBundleDownloadChain

    /**
     * 获取下一个链
     */
    fun getNext(): IBundleDownloadChain?

    /**
     * 使用链式结构请求
     */
    suspend fun chainRequest(request: ChainRequest): BundleDownloadResult
}
