/*
 * Reads Apollo toggles that gate bundle manager startup and supply two polling intervals, which
 * are read as seconds from the switch_drn_init experiment and returned in milliseconds.
 */
package com.draberio.bundle.manager.util

import com.didichuxing.apollo.sdk.Apollo

internal const val APOLLO_DRN_INIT = "switch_drn_init"
internal const val APOLLO_DRN_MANAGER_INIT = "drn_bundle_manager_init"

internal fun isAllowBundleManagerInit(): Boolean {
    val drnBundleManagerInitConfig =
        Apollo.getToggle(
            APOLLO_DRN_MANAGER_INIT,
            true
        )
    return drnBundleManagerInitConfig.allow()
}

/**
 * Example: with no experiment value the default 60 gives 60 * 1000 = 60000 ms.
 */
internal fun getForeBackInterval(): Long {
    val apolloConfig = Apollo.getToggle(APOLLO_DRN_INIT)
    return (apolloConfig.experiment
        .getParam(
            "update_polling_min_interval", 60
        ) * 1000).toLong()
}

/**
 * Same conversion as the interval above, but with default 120, giving 120000 ms.
 */
internal fun getPollingInterval(): Long {
    val apolloConfig = Apollo.getToggle(APOLLO_DRN_INIT)
    return (apolloConfig.experiment
        .getParam(
            "update_polling_interval", 120
        ) * 1000).toLong()
}
