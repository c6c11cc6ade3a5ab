/*
 * Builds an upgrade notice from the intro and URL stored in UpMustDgAt.checkIntegrity and shows it
 * as a dialog over the given activity.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import com.zalratec.vmnovel.data.entity.UpgradeBean
import com.zalratec.vmnovel.dialog.UpgradeNoticeDialog

class ShowUpdateRunnable(public val activity: UpMustDgAt) : Runnable {
    override fun run() {
        val upgradeBean = UpgradeBean("", 1,UpMustDgAt.checkIntegrity!!.getIntro(), UpMustDgAt.checkIntegrity!!.getUrl(),1,1,"");
        val dg = UpgradeNoticeDialog(activity, upgradeBean);
        dg.show()
    }
}
