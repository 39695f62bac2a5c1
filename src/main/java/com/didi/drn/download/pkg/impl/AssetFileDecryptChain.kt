/*
 * Decrypts a zip shipped in the app assets into a temp folder, then points the shared ChainRequest
 * at the decrypted copy and the bundle path before handing it to the next chain step. The temp
 * directory is deleted once the rest of the chain returns. A missing context, a failed decrypt or
 * a missing next step each yield a DecryptFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.chain.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.path.BundlePaths
import com.didi.drn.download.pkg.utils.AssetBundleUtils
import com.didi.drn.download.pkg.utils.BundleFileUtils
import com.didi.drn.download.pkg.utils.DownloadLogger

class AssetFileDecryptChain : AbsDownloadChain() {

    override suspend fun chainRequest(chainRequest: ChainRequest): BundleDownloadResult {

        val context = chainRequest.context

        if (context != null) {
            // For zipName "x.zip", the decrypted copy is written to "DRNBundles/temp/" as
            // "aes_x.zip".
            val afterZipName = "aes_" + chainRequest.zipName

            val isDecrypt = AssetBundleUtils.decrypt(
                context,
                "DRNBundles/",
                chainRequest.zipName,
                "DRNBundles/temp/",
                afterZipName
            )

            DownloadLogger.i("asset, aes解密 $isDecrypt, zipName = ${chainRequest.zipName}")

            if (isDecrypt) {
                // Later steps read zipName, dir and tempDir from this same request, so these
                // assignments route them to the decrypted file.
                chainRequest.zipName = afterZipName
                chainRequest.context?.let {
                    chainRequest.tempDir = "${BundlePaths.getPath(it)}/temp/"
                    chainRequest.dir = BundlePaths.getPath(it)
                }

                nextChain?.let {
                    val result = it.chainRequest(chainRequest)

                    // Runs after the downstream steps return, whatever their result.
                    BundleFileUtils.deleteFile("${chainRequest.tempDir}")

                    return result
                }
            }
        }

        // Also reached when decryption succeeded but no next step is set.
        return getChainResult {
            state = BundleDownloadState.DecryptFailed.value
            message = "assetBundle 解密失败， zipName=${chainRequest.zipName}"
        }

    }

}
