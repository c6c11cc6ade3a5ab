/*
 * Second wrapper for LaunchAt.Splash, identical in behavior to SplashFunctionOne.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class SplashFunctionTwo internal constructor(private val launch: LaunchAt) : () -> Int {
    override fun invoke(): Int = launch.Splash()
}
