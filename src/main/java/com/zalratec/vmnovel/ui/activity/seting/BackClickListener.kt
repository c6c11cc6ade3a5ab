/*
 * Closes the settings screen by finishing its activity when clicked.
 */
package com.zalratec.vmnovel.ui.activity.seting

import android.view.View

internal class BackClickListener(val activity: SetingAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
