package com.didi.flp.v3

/** Fusion state shared across the v3 plugin. */
object Utils {
    /** The ephemeris file that last loaded; empty until one has. */
    @JvmField
    var sLastSuccessEphemerisFilePath = ""
}
