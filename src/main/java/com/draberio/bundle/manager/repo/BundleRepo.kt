/*
 * Sends bundle requests through RetrofitClient's service, filling each from the shared
 * DRNBundleManager common parameters. Public methods pass a builder lambda to a private helper,
 * which applies it to a new request object and awaits the suspend call. Batch requests carry the
 * metadata list as JSON, while single requests carry a name and version.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import com.draberio.bundle.manager.core.BundleUtils

/**
 * 数据请求
 */
internal class BundleRepo {

    /**
     * 请求批量
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        // commonParams is read at call time, so each request uses its current values.
        DRNBundleManager.commonParams.let { params ->
            return requestFetch {
                appKey = params.appKey
                deviceId = params.deviceId
                uid = params.uid
                token = params.token
                cityId = params.cityId
                // Platform is fixed to "android" rather than taken from params.
                platform = "android"
                appVersion = params.appVersion
                bundles = BundleUtils.toJson(data)
            }
        }
    }

    /**
     * 批量请求
     */
    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? {
        val request = BundleRequest()
        // The lambda runs with the new request as receiver, so its assignments set this request's
        // fields before it is sent.
        request.bundleRequest()
        return RetrofitClient.bundleService.fetchBundles(request)
    }

    /**
     * 单个请求
     */
    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? {
        val request = SingleBundleRequest()
        request.singleBundleRequest()
        return RetrofitClient.bundleService.fetchSingleBundle(request)
    }

    /**
     * 请求单个
     */
    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? {
        DRNBundleManager.commonParams.let { params ->
            return requestSingle {
                // The this qualifier selects the request's fields, since the bare names resolve to
                // the function parameters.
                this.bundleName = bundleName
                this.bundleVersion = bundleVersion
                appKey = params.appKey
                deviceId = params.deviceId
                uid = params.uid
                token = params.token
                cityId = params.cityId
                platform = "android"
                appVersion = params.appVersion
            }
        }
    }

}
