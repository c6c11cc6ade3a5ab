/*
 * Long-pressing a history tag asks the user to confirm removing that keyword.
 * HistoryDeleteConfirmListener reads this listener's fields when the user confirms.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.utils.DialogUtils

internal class HistoryLongClickListener(val activity: SearchAt7, val keyword: String, val keywordView: TextView) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        DialogUtils.showCommonDialog(activity, "删除提示", "确认从搜索记录移除：$keyword?", HistoryDeleteConfirmListener(this), true)
        // Returning true consumes the long press, so no ordinary click fires on the tag as well.
        return true
    }
}
