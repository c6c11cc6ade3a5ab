/*
 * Thin wrappers over android.util.Log. A null tag falls back to "vmnovel", and a null message is
 * printed as "null".
 */
package com.zalratec.vmnovel.utils

import android.util.Log

object MLog {
    private const val TAG = "vmnovel"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        Log.e(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        Log.d(tag ?: TAG, msg.toString())
    }

    @JvmStatic
    fun v(tag: String?, msg: Any?) {
        Log.v(tag ?: TAG, msg.toString())
    }
}
