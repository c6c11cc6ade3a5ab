/*
 * Polled by a timer owned by LaunchAt, this task waits until both `clickAd` and the stored
 * runtime-permission flag are true. It then cancels that timer and starts the splash ad that
 * matches the view model's merchant. When the merchant is empty, it hides the skip text and starts
 * the countdown to the main screen instead.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.text.TextUtils
import android.view.View
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.utils.MLog
import java.util.TimerTask
import me.goldze.mvvmhabit.utils.SPUtils

class LaunchCheckTask(val activity: LaunchAt) : TimerTask()  {

    override fun run() {
        // The flag is re-read from preferences on every tick, so a value saved elsewhere takes
        // effect on the next run; a missing key reads as false and the task keeps waiting.
        activity.requestRuntimePermissions = SPUtils.getInstance().getBoolean("REQUESTRUNTIMEPERMISSIONS", false)
        MLog.e("fixedRateTimer", activity.clickAd.toString() + " " + activity.requestRuntimePermissions.toString())
        if (activity.clickAd && activity.requestRuntimePermissions) {
            // The timer is cancelled before any ad is started, so a later tick cannot start a
            // second splash.
            activity.timer.cancel()

            val merchant = activity.viewModel.merchant
            if (merchant == AppConfig.MERCHANT_GDT) {
                activity.showGDT()
                MLog.e("========>>> 加载广点通 开屏")
            } else if (merchant == AppConfig.MERCHANT_CSJ) {
                activity.showCSJ()
                MLog.e("========>>> 加载穿山甲 开屏")
            } else if (merchant == AppConfig.MERCHANT_TTSSP) {
                MLog.e("========>>> 加载TTSSP 开屏")
                activity.showTTSSP()
            } else if (merchant == AppConfig.MERCHANT_TD) {
                MLog.e("========>>> 加载TD 开屏")
                activity.showTD()
            } else if (merchant == AppConfig.MERCHANT_TD_CSJ) {
                MLog.e("========>>> 加载TD 穿山甲聚合")
                activity.showTD_CSJ_Mediation()
            } else if (merchant == AppConfig.MERCHANT_NO_SPLASH) {
                // no splash ad is loaded for this merchant
            } else if (merchant == AppConfig.MERCHANT_GDT_CSJ) {
                activity.showGDT_CSJ_Mediation()
            } else if (merchant == "") {
                activity.viewModel.tvSkipVisibility.set(View.GONE)
            }

            // This is reached only for an empty merchant. It passes 1500 as the maximum and 0 as
            // the start, the same argument order ProgressTask uses when it calls toMain.
            if (TextUtils.isEmpty(activity.viewModel.merchant)) {
                activity.toMain(1500, 0)
            }
        }
    }
}
