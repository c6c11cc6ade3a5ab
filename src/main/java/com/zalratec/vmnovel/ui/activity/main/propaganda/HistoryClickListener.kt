/*
 * Single shared listener that starts the browse history screen from the clicked view's context.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt

object HistoryClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        BrowseHistoryAt.start(v!!.context)
    }
}
