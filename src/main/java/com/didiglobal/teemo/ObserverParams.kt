/*
 * Holds tunable thresholds for observing network round-trip times. Each value is read through a
 * getter that raises it to a minimum, so a caller can set any number but never reads one below
 * that floor.
 */
package com.didiglobal.teemo

import kotlin.ranges.coerceAtLeast

class ObserverParams {
    /**
     * A read never goes below 1000: setting 300 reads back as 1000, and setting 9000 reads back
     * unchanged.
     */
    var failedRequestRTT: Int = 7000
        get() {
            return field.coerceAtLeast(1000)
        }
    var httpRttThreshold: Int = 500
        get() {
            return field.coerceAtLeast(100)
        }
    var httpRttEffectiveBodySize: Int = 500
        get() {
            return field.coerceAtLeast(100)
        }
    var transRttThreshold: Int = 10
        get() {
            return field.coerceAtLeast(5)
        }
    var rttEffectiveTimeMax: Int = 7000
        get() {
            return field.coerceAtLeast(1000)
        }
    var updateRttCount: Int = 10
        get() {
            return field.coerceAtLeast(5)
        }
    var updateInterval: Int = 10 * 1000
        get() {
            return field.coerceAtLeast(1000)
        }
    /**
     * The floor is 1024, and the default is 512 × 1024 = 524288.
     */
    var updateRttDiff: Int = 1024 * 512
        get() {
            return field.coerceAtLeast(1024)
        }
    val rttHalfLife: Int = 30
        get() {
            return field.coerceAtLeast(10)
        }
    val rttMaxCache: Int = 15 * 1000
        get() {
            return field.coerceAtLeast(5000)
        }
    val transRTTCoefficient = 1.0
        get() {
            return field.coerceAtLeast(0.1)
        }
}
