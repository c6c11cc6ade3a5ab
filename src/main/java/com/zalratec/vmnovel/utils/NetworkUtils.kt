/*
 * Reports connectivity from the active network. Wi-Fi gets its own label; mobile connections are
 * named by radio generation from the subtype.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // No ConnectivityManager, no active network, or a network that is not connected all count
        // as unavailable.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /** "WIFI", "2G", "3G", "4G", "5G", "MOBILE" or "NONE"; sent as the NetWorkType header. */
    @JvmStatic
    fun getNetWorkTypeName(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "NONE"
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return "NONE"
        if (info.type == ConnectivityManager.TYPE_WIFI) return "WIFI"
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, are reported as
        // "MOBILE".
        if (info.type != ConnectivityManager.TYPE_MOBILE) return "MOBILE"
        // Subtypes not listed here fall to "3G", while UNKNOWN maps to "MOBILE".
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "MOBILE"
            else -> "3G"
        }
    }
}
