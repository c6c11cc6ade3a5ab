/*
 * When clicked, dismisses the dialog and then starts the logoff through the activity of the owning
 * LogoffClickListener.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.DialogInterface

internal class LogoffConfirmListener(private val owner: LogoffClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.activity.onLogoff()
    }
}
