package com.zalratec.vmnovel.ui.activity.main.classic

import android.view.View
import android.widget.ImageView
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt

/**
 * Uses buttonRef's context rather than v, so a null v still opens the history screen.
 */
class BrowseHistoryClickListener(val buttonRef: ImageView): View.OnClickListener {
    override fun onClick(v: View?) {
        BrowseHistoryAt.start(buttonRef.context)
    }
}
