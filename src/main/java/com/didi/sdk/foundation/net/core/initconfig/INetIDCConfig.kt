/*
 * Supplies a location city id, an Omega trace id and an IDC switch.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {

    fun getLocCityId(): String?
    fun getOmegaTraceId(): String?
    fun enableIDC(): Boolean
}
