package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {

    companion object {
        private const val MILLISECOND_SPEC = 1000
        /**
         * Timestamps above this value are treated as milliseconds, below it as seconds.
         */
        private const val TIME_THRESHOLD: Double = 100000000000.0

        const val YYMD = "yyyy年MM月dd日"

        const val YMD = "yyyy-MM-dd"

        const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"

        const val MD_HM = "MM月dd日 HH:mm"

        const val MD = "MM月dd日"

        const val MDHM = "MM-dd HH:mm"

        const val MD_OR_HM = "MM/dd HH:mm"

        const val MD_HMS = "MM-dd HH:mm:ss"

        const val HM = "HH:mm"

        const val YMD_HMSS = "yyyy-MM-dd HH:mm:ss.SSS"

        const val MS = "mm分ss秒"

        @JvmStatic
        fun getCurrentTimeZone(): String? {
            return SafeCollector.getTimeZone().toString()
        }

        /**
         * Current time in milliseconds
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Values below the threshold are read as seconds and scaled up to milliseconds.
            return if (currentTimeMillis < TIME_THRESHOLD) {
                currentTimeMillis * MILLISECOND_SPEC
            } else currentTimeMillis
        }



        @JvmStatic
        fun getDayHourMinFromTimeStamp(time: Long) : IntArray? {
            // The result is day of month, hour (0-23) and minute, in the default time zone.
            val timeStr = IntArray(3)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)
            timeStr[0] = day
            timeStr[1] = hour
            timeStr[2] = min
            return timeStr
        }

        /**
         * Current time in seconds
         */
        @JvmStatic
        fun currentTimeSeconds(): Long {
            val currentTimeMillis = System.currentTimeMillis()
            // Here values above the threshold are read as milliseconds: 1_700_000_000_000 becomes
            // 1_700_000_000.
            return if (currentTimeMillis > TIME_THRESHOLD) {
                currentTimeMillis / MILLISECOND_SPEC
            } else currentTimeMillis
        }

        /**
         * Format display time in a countdown format
         *
         * @param ms time in milliseconds
         * @return formatted time
         */
        @JvmStatic
        fun getFormattedCountdown(ms: Long): String {
            var mtime = ms
            // Sub-second remainders are truncated, and hours are dropped: 3_725_000 ms gives 3725
            // s, then "02:05".
            mtime = mtime / MILLISECOND_SPEC
            val sec = mtime % 60
            val min = mtime / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
        }

        /**
         * Formats the given timestamp with the given pattern
         *
         * @param ms time to format
         * @param format time format
         * @return formatted time
         */
        @JvmStatic
        fun formatTime(ms: Long, format: String?): String? {
            // A null or empty format returns "" before the non-null assertion below is reached.
            if (StringUtils.isEmpty(format)) {
                return ""
            }
            // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
            // It uses the default locale and time zone.
            val formater = SimpleDateFormat(format!!)
            return formater.format(Date(ms))
        }

        /**
         * Want to use the current time in the specified format
         *
         * @param format
         * @return format the formatted time string
         */
        @JvmStatic
        fun formatCurrentTime(format: String?): String? {
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * @brief Determine if two timestamps are on the same day
         * @param millisec1: The time stamp of the time to compare in milliseconds
         * @param millisec2: The time stamp of the time to compare in milliseconds
         * @return true: in the same day, false is not
         */
        @JvmStatic
        fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            val cal1 = Calendar.getInstance()
            // Both calendars use fixed GMT+08:00 rather than the device zone, so 15:30 and 16:30
            // UTC on one UTC day count as different days.
            val tz1 = TimeZone.getTimeZone("GMT+08:00")
            cal1.setTimeZone(tz1)
            cal1.setTimeInMillis(millisec1)
            val cal2 = Calendar.getInstance()
            val tz2 = TimeZone.getTimeZone("GMT+08:00")
            cal2.setTimeZone(tz2)
            cal2.setTimeInMillis(millisec2)
            // Day-of-year alone repeats every year, so the year must match too.
            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                    cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
        }
    }
}
