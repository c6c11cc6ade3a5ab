/*
 * Handler on the creating thread's looper that maps message code 1 to LaunchAt.countDown and code
 * 2 to jump2Main. Any other code is ignored.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class LaunchHandler(private val launch: LaunchAt) : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg!!.what) {
            1 -> launch.countDown()
            2 -> launch.jump2Main()
        }
    }
}
