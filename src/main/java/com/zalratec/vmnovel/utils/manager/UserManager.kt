/*
 * Keeps the user's identity and session in PrefsManager: a device-based alias, login info with its
 * token, and the user profile with its uid. userLogin and saveUserInfo write to prefs, and the
 * getters read back with defaults (empty token, uid -100, new UserInfo). The alias is made once,
 * by init or lazily by getUserAlias, from getDeviceId, which tries device identifiers in turn and
 * tags the one it used.
 */
package com.zalratec.vmnovel.utils.manager

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.core.session.SessionManager
import com.zalratec.vmnovel.data.entity.LoginBean
import com.zalratec.vmnovel.data.entity.UserInfoResp
import java.util.UUID

object UserManager {
    // Device id from the first available source: IMEI, SIM serial, Android ID, MAC address, random UUID
    @SuppressLint("MissingPermission")
    private fun getDeviceId(): String {
        val stringBuilder = StringBuilder()
        // Each id is "a_" plus a source tag (imei, sn, aId, mac or _id) and the value, e.g.
        // "a_aId" followed by the Android ID.
        stringBuilder.append("a_")
        try {
            val tm = XsApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Each source has its own try, so an exception from one, such as a denied phone
            // permission, falls through to the next source rather than to the outer catch.
            try {
                var imeiOrSn:String? = null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiOrSn = tm!!.imei
                }else{
                    imeiOrSn = tm!!.deviceId
                }
                if (!TextUtils.isEmpty(imeiOrSn)) {
                    stringBuilder.append("imei").append(imeiOrSn)
                    return stringBuilder.toString()
                }
            } catch (e: Exception) {
            }

            try {
                val simSn = tm.simSerialNumber
                if (!TextUtils.isEmpty(simSn)) {
                    stringBuilder.append("sn").append(simSn)
                    return stringBuilder.toString()
                }
            } catch (e: Exception) {
            }

            val aId = Settings.Secure.getString(XsApp.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
            if (!TextUtils.isEmpty(aId)) {
                stringBuilder.append("aId").append(aId)
                return stringBuilder.toString()
            }

            val wifiManager = XsApp.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val mac = wifiInfo.macAddress
            if (!TextUtils.isEmpty(mac)) {
                stringBuilder.append("mac").append(mac)
                return stringBuilder.toString()
            }

            // The UUID is not kept here, so each call gives a new one; only the stored alias makes
            // it stable.
            val uuid = getUUID()
            if (!TextUtils.isEmpty(uuid)) {
                stringBuilder.append("_id").append(uuid)
                return stringBuilder.toString()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            stringBuilder.append("_id").append(getUUID())
        }

        // Only the catch path reaches this, because every branch that appends returns first, so
        // ids returned early keep any "-" or ":".
        return stringBuilder.toString().replace("-", "").replace(":","")
    }

    private fun getUUID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Unlike getDeviceId, returns the bare IMEI or device id with no prefix, and "android" when it
     * is empty or the read throws.
     */
    @SuppressLint("MissingPermission")
    fun getImei(): String {
        val stringBuilder = StringBuilder()
        try {
            val tm = XsApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var imeiOrSn:String? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imeiOrSn = tm!!.imei
            }else{
                imeiOrSn = tm!!.deviceId
            }
            if (!TextUtils.isEmpty(imeiOrSn)) {
                stringBuilder.append(imeiOrSn)
                return stringBuilder.toString()
            }
        } catch (e: Exception) {
        }
        return "android"
    }

    fun getLoginInfo(): LoginBean {
        return PrefsManager.getLoginInfo()
    }

    fun getUid(): Long {
        return PrefsManager.getUserUid()?.toLong() ?: -100
    }

    /**
     * Builds the alias from getDeviceId on first use; an existing alias has its "-" removed and is
     * saved back, so later reads are dash-free.
     */
    fun getUserAlias(): String {
        if (TextUtils.isEmpty(PrefsManager.getUserAlias())) {
            PrefsManager.setUserAlias(getDeviceId().replace("-", ""))
        } else {
            if (PrefsManager.getUserAlias()!!.contains("-")) {
                PrefsManager.setUserAlias(PrefsManager.getUserAlias()!!.replace("-", ""))
            }
        }
        return PrefsManager.getUserAlias()
    }

    fun getUserInfo(): UserInfoResp.UserInfo {
        return PrefsManager.getUserInfo() ?: UserInfoResp.UserInfo()
    }

    fun getUserToken(): String {
        return PrefsManager.getUserToken() ?: ""
    }

    /**
     * Stores getDeviceId() as is, dashes included; getUserAlias strips them later.
     */
    fun init() {
        if (!TextUtils.isEmpty(PrefsManager.getUserAlias())) return
        PrefsManager.setUserAlias(getDeviceId())
    }

    /**
     * Login state rests only on the token, so userLogin with an empty token leaves isLogin false.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(getUserToken())
    }

    fun isPsdLogin(): Boolean {
        // Missing login info maps to -1, so only a stored login_type of 2 gives true.
        return (PrefsManager.getLoginInfo()?.login_type ?: -1) == 2
    }

    /**
     * Only the token is cleared; login info, user info and uid stay in prefs.
     */
    fun logout() {
        PrefsManager.setUserToken("")
        SessionManager.instance.reset()
    }

    /**
     * Saves the uid with the info so getUid matches it.
     */
    fun saveUserInfo(userInfo: UserInfoResp.UserInfo?) {
        if (null == userInfo) return
        PrefsManager.setUserInfo(userInfo)
        PrefsManager.setUid(userInfo.user_id)
    }

    fun userLogin(loginInfo: LoginBean?) {
        if (null == loginInfo) return
        PrefsManager.setLoginInfo(loginInfo)
        PrefsManager.setUserToken(loginInfo.token)
    }
}
