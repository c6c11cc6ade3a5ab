/*
 * On click, asks UpgradeDg to show an upgrade dialog for the settings activity, and shows a toast
 * when it returns false.
 */
package com.zalratec.vmnovel.ui.activity.seting

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg

class CheckVersionClickListener(val activity: SetingAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UpgradeDg.showIfNeeded(activity, activity::Splash)) {
            ToastUtils.showShort("当前版本为最新版本")
        }
    }
}
