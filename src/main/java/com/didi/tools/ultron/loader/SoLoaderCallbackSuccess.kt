/*
 * Launches a new coroutine in the receiver scope that calls the callback's onSuccess.
 */
package com.didi.tools.ultron.loader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.notifySuccess(callback: Callback) {
    launch {
        callback.onSuccess()
    }
}
