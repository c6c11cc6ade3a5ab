/*
 * (Int) -> Int adapter that forwards to LaunchAt.jumpMain and returns whatever it yields.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class JumpMainFunctionThree internal constructor(private val launch: LaunchAt) : (Int) -> Int {
    override fun invoke(value: Int): Int = launch.jumpMain(value)
}
