/*
 * Function object that calls LaunchAt.openSplash and returns its result.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class OpenSplashFunction internal constructor(private val launch: LaunchAt) : () -> Int {
    override fun invoke(): Int = launch.openSplash()
}
