/*
 * Callback that receives one pass or fail result from a face verification.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

interface IDiFaceVerifyResultCallback {

    fun onResult(success: Boolean)

}
