/*
 * Handles taps on the settings debug button and counts them in the activity's check_number. Once
 * the count passes five, it shows the channel, app ID, version code and any remaining ad-free time
 * in the debug_info view and in a common dialog.
 */
package com.zalratec.vmnovel.ui.activity.seting

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.DateUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.at_setting.*
import java.text.SimpleDateFormat
import java.util.Date

class DebugClickListener(val activity: SetingAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Debug info is shown only after more than five taps
        if (activity.check_number > 5) {
            val channel = XsApp.getInstance().getChannel()
            activity.debug_info.visibility = View.VISIBLE
            activity.debug_info.text = "渠道" + channel + "\n"
            var str = ""
            val devInitBean = PrefsManager.getDevInitBean()
            if (devInitBean != null) {
                if (FunUtils.isNewUserFreeAdsTime()) {
                    try {
                        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val strCurTime = formatter.format(Date(System.currentTimeMillis()))
                        // Both times go through the same formatter, so milliseconds are dropped on
                        // both sides. A null ads_expire throws here, and the catch then leaves str
                        // empty.
                        val date1 = formatter.parse(DateUtils.format(devInitBean.ads_expire!!.toLong(), "yyyy-MM-dd HH:mm:ss"))
                        val timeDifference = date1.time - formatter.parse(strCurTime).time
                        val day = timeDifference / (60 * 60 * 1000 * 24)

                        // For example, a difference of 90,061,000 ms gives day 1. The remaining
                        // 3,661,000 ms gives hour 1, then the remaining 61,000 ms gives min 1, and
                        // seconds are discarded.
                        val hour = (timeDifference - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                        val min = ((timeDifference - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000)
                        str = "免广告:\t" + day + "天" + hour + "小时" + min + "分"
                        MLog.e("strCurTime == ", "结果:\t" + day + "天" + hour + "小时" + min + "分")
                    } catch (e: Exception) {
                    }

                }
            }

            val versionCode = AppUtils.getAppVersionCode().toString()
            val strInfo = "APPID:" + FunUtils.getAppID() +
                    "\nAPPVERSION:" + versionCode +
                    "\nChannel:" + channel + "\n" +
                    str

            DialogUtils.showCommonDialog(activity, "debug", strInfo, null)
        }
        activity.check_number = activity.check_number + 1
    }
}
