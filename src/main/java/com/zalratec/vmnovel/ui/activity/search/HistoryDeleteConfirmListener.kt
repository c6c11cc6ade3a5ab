/*
 * Removes one keyword from the search history after the user confirms the long-press dialog. It
 * reads the keyword, its tag view and the activity from the HistoryLongClickListener that opened
 * the dialog.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.DialogInterface
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TagsLayout
import com.zalratec.vmnovel.utils.manager.PrefsManager

internal class HistoryDeleteConfirmListener(private val parent: HistoryLongClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The stored history, the tag layout and the in-memory list are each updated, so all three
        // stay in step.
        PrefsManager.deleteSearchHistory(parent.keyword)
        parent.activity.findViewById<TagsLayout>(R.id.mTags).removeView(parent.keywordView)
        parent.activity.historySearchWords.remove(parent.keyword)
        // The history section is hidden only when this removal leaves the list empty.
        if (parent.activity.historySearchWords.isEmpty()) parent.activity.findViewById<View>(R.id.history_layout).visibility = View.GONE
    }
}
