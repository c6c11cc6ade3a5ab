/*
 * Wrapper over LaunchAt.jumpMain, which SplashAdLoader hands to the splash ad loader as its
 * callback.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class JumpMainFunctionTwo internal constructor(private val launch: LaunchAt) : (Int) -> Int {
    override fun invoke(value: Int): Int = launch.jumpMain(value)
}
