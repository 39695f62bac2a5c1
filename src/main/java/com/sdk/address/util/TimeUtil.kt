/*
 * Converts between "HH:mm" strings and hour/minute pairs with SimpleDateFormat in the default
 * locale. Both directions return null on empty input or any thrown error.
 */
package com.sdk.address.util

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtil {

    private const val FORMAT_PATTERN_HM = "HH:mm"

    fun convertTimeStr2HM(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) {
            return null
        }

        try {
            // SimpleDateFormat is lenient by default, so "25:70" parses without error, yielding
            // 02:10.
            val dateFormat = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            val date = dateFormat.parse(time)
            date?.let {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Returns [hour, minute]; for example "08:05" gives [8, 5].
                return intArrayOf(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            }
        } catch (e: Throwable) {
            return null
        }
        return null
    }

    fun convertTimeHM2Str(hourOfDay: Int, minute: Int): String? {
        try {
            val calendar = Calendar.getInstance()
            // Calendar is lenient too, so out-of-range values roll over: hour 24, minute 0 formats
            // as "00:00".
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute

            val dateFormat = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            return dateFormat.format(calendar.time)
        } catch (e: Throwable) {
            return null
        }
    }
}
