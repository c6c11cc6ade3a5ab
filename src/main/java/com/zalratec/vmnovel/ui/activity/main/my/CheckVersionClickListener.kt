package com.zalratec.vmnovel.ui.activity.main.my

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg

class CheckVersionClickListener(
        private val fragment: MyFragment,
        private val context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A false result means showIfNeeded reported nothing to do, so the already-latest-version
        // message goes to ToastUtils.showShort.
        val isFinish = UpgradeDg.showIfNeeded(context, fragment::Splash)
        if (!isFinish) {
            ToastUtils.showShort("当前版本为最新版本")
        }
    }
}
