/*
 * Runs when LoadingDialog times out. It calls dismiss, then sends onError only if the subscriber
 * is still set, which is the case when canDismiss was false.
 */
package com.zalratec.vmnovel.dialog

import com.zalratec.vmnovel.utils.MLog

internal class TimeoutDismissTask(private val dialog: LoadingDialog) : Runnable {
    override fun run() {
        //超时删除dg
        MLog.e("超时删除dg", "超时删除dg")
        dialog.dismiss()
        if (dialog.subscriber != null) {
            dialog.subscriber!!.onError(Throwable())
        }
    }
}
