/*
 * Tapping the clear-history control opens a confirmation dialog. Confirming it runs
 * ClearHistoryConfirmListener, which reaches the activity through this listener.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

internal class ClearHistoryClickListener(internal val activity: SearchAt7) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showCommonDialog(activity, "删除提示", "确认清空输入历史？", ClearHistoryConfirmListener(this), true)
    }
}
