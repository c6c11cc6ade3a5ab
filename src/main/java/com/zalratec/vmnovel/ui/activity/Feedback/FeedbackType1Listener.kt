/*
 * Selects feedback category 1 on the given screen and restyles its buttons.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.View

class FeedbackType1Listener(private val activity: FeedbackAt) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.selectType = 1
        activity.updateButtonStyles()
    }
}
