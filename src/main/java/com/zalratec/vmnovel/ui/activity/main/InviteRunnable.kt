/*
 * Runnable that shows the invite prompt on the given home activity.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.utils.FunUtils

class InviteRunnable(private val home: HomeAt) : Runnable {
    override fun run() {
        FunUtils.showInvite(home)
    }
}
