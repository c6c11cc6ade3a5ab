/*
 * Selects feedback tab 4 on click, then has the dialog restyle its tabs to match.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class FeedbackOptionClickListener4(private val feedbackDialog: FeedbackDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        feedbackDialog.selectedTab = 4
        feedbackDialog.updateTabStyles()
    }
}
