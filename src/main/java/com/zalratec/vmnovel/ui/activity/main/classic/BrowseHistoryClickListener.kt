package com.zalratec.vmnovel.ui.activity.main.classic

import android.view.View
import android.widget.ImageView
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt

/**
 * Uses button's context rather than v, so a null v still opens the history screen.
 */
class BrowseHistoryClickListener(val button: ImageView): View.OnClickListener {
    override fun onClick(v: View?) {
        BrowseHistoryAt.start(button.context)
    }
}
