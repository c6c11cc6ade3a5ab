/*
 * Closes the feedback screen by finishing the activity it was given.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View

class FeedbackAtCloseListener(private val activity: FeedbackAt) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
