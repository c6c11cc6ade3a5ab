/*
 * Callable that shows a dialog on the launch context saying the backup attempt also failed, wires
 * its button to RestartClickListener, and returns 0.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.DialogUtils

import java.util.concurrent.Callable

internal object BackupFailDialogCallable : Callable<Int> {

    override fun call(): Int {
        DialogUtils.showCommonDialog(XsApp.LaunchContext, "提示", "使用备用也失败", RestartClickListener, false)
        return 0
    }
}
