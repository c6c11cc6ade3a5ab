/*
 * On click, opens an UpgradeProgressDg for the notice's url with 1 as its third argument, leaving
 * the notice dialog open.
 */
package com.zalratec.vmnovel.dialog

import android.view.View
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeProgressDg

class UpgradeClickListener(val dialog: UpgradeNoticeDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        UpgradeProgressDg(
            dialog.context,
            dialog.upgradeBean.url,
            1
        ).show()
    }
}
