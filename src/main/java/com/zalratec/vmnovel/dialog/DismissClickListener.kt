/*
 * Closes the FeedbackDialog it was built with whenever the bound view is clicked.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class DismissClickListener(private val feedbackDialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        feedbackDialog.dismiss()
    }
}
