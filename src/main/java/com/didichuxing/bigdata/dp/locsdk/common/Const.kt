/*
 * Holds compile-time switches, the SDK log tag, and numeric codes for the system and Bluetooth GPS
 * sources.
 */
package com.didichuxing.bigdata.dp.locsdk.common

object Const {

    const val IS_OPEN_CHECK = false

    const val IS_HOOK_APOLLO = false

    const val SDK_TAG = "DLS"

    const val IS_DEBUG = false

    const val GPS_SOURCE_SYSTEM = 0

    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 11

    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 12
}
