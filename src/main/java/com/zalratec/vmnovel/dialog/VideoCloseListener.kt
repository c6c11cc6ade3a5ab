/*
 * Listener for the close button that dismisses the promo video dialog.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class VideoCloseListener(private val dialog: TgVideoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
