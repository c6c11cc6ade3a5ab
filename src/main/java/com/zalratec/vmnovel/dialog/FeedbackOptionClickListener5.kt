/*
 * Selects feedback tab 5 on click, then has the dialog restyle its tabs to match.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class FeedbackOptionClickListener5(private val feedbackDialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        feedbackDialog.selectedTab = 5
        feedbackDialog.updateTabStyles()
    }
}
