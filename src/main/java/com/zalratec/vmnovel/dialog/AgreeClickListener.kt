/*
 * On click, stores firstlaunch as false, runs the dialog's mMethod, then closes the privacy
 * dialog.
 */
package com.zalratec.vmnovel.dialog

import android.view.View
import com.blankj.utilcode.util.SPUtils

class AgreeClickListener(val dialog: PrivacyDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        SPUtils.getInstance().put("firstlaunch", false)
        dialog.mMethod.invoke()
        dialog.dismiss()
    }
}
