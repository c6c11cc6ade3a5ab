package com.zalratec.vmnovel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SPKey {
    /** Today's date, the key of the per-day counters. */
    val today: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
