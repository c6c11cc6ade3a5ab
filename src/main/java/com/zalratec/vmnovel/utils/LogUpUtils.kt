/*
 * Holds two category name constants. onLineTime writes the online seconds to the debug log.
 */
package com.zalratec.vmnovel.utils

/** Usage statistics; they are only logged. */
class LogUpUtils {
    companion object Factory {
        const val LOG_CLASSIFY = "classify"
        const val LOG_RANK = "rank"

        @JvmStatic
        fun onLineTime(seconds: Int) {
            MLog.d("LogUpUtils", "online $seconds s")
        }
    }
}
