/*
 * Assembles links into a singly linked chain by appending each added link after the current tail,
 * and hands back the head.
 */
package com.didi.drn.download.pkg.chain

/**
 * 下载链构建
 */
class DownloadChainBuilder {

    private var firstChain: IBundleDownloadChain? = null

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        if (null == firstChain) {
            firstChain = chain
        } else {
            var nextChain: IBundleDownloadChain? = firstChain
            // Walks from the head to the link with no successor, so each append costs one step per
            // existing link.
            while (null != nextChain?.getNext()) {
                nextChain = nextChain.getNext()
            }

            nextChain?.setNext(chain)
        }

        return this
    }

    /**
     * 下载链构建
     */
    fun build(): IBundleDownloadChain {
        return firstChain ?: throw IllegalStateException("没有下载链.")
    }
}
