/*
 * Closes the video dialog on click without invoking its callback.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class CancelClickListener(private val dialog: BuffVideoDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
