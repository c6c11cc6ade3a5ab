/*
 * Closes the GatherInfoAt screen by calling finish when the view is clicked.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.View

internal class GatherInfoCloseListener(private val activity: GatherInfoAt) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
