/*
 * Listener for the close icon that dismisses the invite dialog.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class InviteCloseListener(private val dialog: InviteCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
