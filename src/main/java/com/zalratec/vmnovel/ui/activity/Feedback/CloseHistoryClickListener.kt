/*
 * Closes the feedback history screen by finishing it on any click.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View

internal class CloseHistoryClickListener(private val historyAt: FeedbackHistoryAt) : View.OnClickListener {

    override fun onClick(v: View) {
        historyAt.finish()
    }
}
