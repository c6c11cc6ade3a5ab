/*
 * Singleton dialog click listener that restarts through FunUtils.restart with the launch context,
 * whichever button is pressed.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.DialogInterface

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.FunUtils

internal object RestartClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        FunUtils.restart(XsApp.LaunchContext)
    }
}
