/*
 * Reports a bitmap's allocated byte size, using byteCount before KitKat.
 */
package com.didi.aoe.extensions.support.bitmap

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getCompatAllocationByteCount(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    allocationByteCount
} else {
    byteCount
}
