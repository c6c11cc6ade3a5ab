/*
 * On click, sets feedback type 5, then asks the activity to restyle buttons.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View

internal class FeedbackType5Listener(private val feedbackAt: FeedbackAt) : View.OnClickListener {

    override fun onClick(v: View) {
        feedbackAt.selectType = 5

        feedbackAt.updateButtonStyles()
    }
}
