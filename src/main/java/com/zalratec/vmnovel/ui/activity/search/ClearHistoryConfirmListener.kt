/*
 * Wipes the whole search history once the user confirms the dialog. It clears the stored copy, the
 * activity's in-memory list and the tag views, then hides the history section.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.DialogInterface
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TagsLayout
import com.zalratec.vmnovel.utils.manager.PrefsManager

internal class ClearHistoryConfirmListener(private val parent: ClearHistoryClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        PrefsManager.clearSearchHistory()
        parent.activity.historySearchWords.clear()
        parent.activity.findViewById<TagsLayout>(R.id.mTags).removeAllViews()
        // Hiding the section stops an empty history header from staying on screen once every tag
        // is gone.
        parent.activity.findViewById<View>(R.id.history_layout).visibility = View.GONE
    }
}
