/*
 * Rounds Double and Float values to a given number of decimal places with half-even (banker's)
 * rounding through BigDecimal.
 */
package com.didiglobal.teemo.test

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal(Double) keeps the exact binary value, so a value that looks like a decimal tie may
 * round either way.
 */
fun Double.scale(newScale: Int): Double =
    BigDecimal(this)
        .setScale(newScale, RoundingMode.HALF_EVEN)
        .toDouble()

fun Float.scale(newScale: Int): Float =
    BigDecimal(this.toDouble())
        .setScale(newScale, RoundingMode.HALF_EVEN)
        .toFloat()
