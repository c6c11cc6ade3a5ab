package com.zalratec.vmnovel.ui.activity.login

import android.view.View
import com.zalratec.vmnovel.ui.activity.Feedback.FeedbackAt

/**
 * Opens the feedback screen, using this activity as the launching context.
 */
internal class FeedbackClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        FeedbackAt.start(activity)
    }
}
