/*
 * Opens the feedback history screen from the clicked view's context, through one shared stateless
 * instance.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View

class FeedbackHistoryClickListener private constructor() : View.OnClickListener {

    override fun onClick(view: View) {
        FeedbackHistoryAt.start(view.context)
    }

    companion object {
        val instance = FeedbackHistoryClickListener()
    }
}
