package com.zalratec.vmnovel.utils

import java.text.SimpleDateFormat
import java.util.Date

/** Server times are epoch seconds; dates are "yyyy-MM-dd HH:mm:ss" in the default time zone. */
object DateUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun format(epochSeconds: Long, pattern: String): String {
        return SimpleDateFormat(pattern).format(Date(epochSeconds * 1000))
    }

    /** The date plus interval seconds, in the same format. */
    @JvmStatic
    fun dateAdd(date: String, interval: Int): String {
        val sdf = SimpleDateFormat(PATTERN)
        return sdf.format(Date(sdf.parse(date)!!.time + interval * 1000L))
    }
}
