/*
 * Shows DialogUtils' logoff dialog first. activity is public so that LogoffConfirmListener can
 * reach it.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

internal class LogoffClickListener(val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        val confirmListener = LogoffConfirmListener(this)
        DialogUtils.showLogoff(activity, confirmListener)
    }
}
