/*
 * On click, closes the video dialog, then invokes its callback with the fixed argument 0.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class ConfirmClickListener(private val dialog: BuffVideoDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        dialog.callback.invoke(0)
    }

}
