/*
 * Stateless singleton click listener that calls FeedbackAt.start with the clicked view's context.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.ui.activity.Feedback.FeedbackAt

object FeedbackClick: View.OnClickListener {
    override fun onClick(v: View?) {
        FeedbackAt.start(v!!.context)
    }

}
