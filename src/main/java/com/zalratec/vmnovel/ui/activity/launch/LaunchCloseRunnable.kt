/*
 * Runnable that moves the launch screen on by calling LaunchAt.jump2Main.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class LaunchCloseRunnable internal constructor(private val launch: LaunchAt) : Runnable {

    override fun run() {
        launch.jump2Main()
    }
}
