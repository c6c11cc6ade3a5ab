/*
 * Function object that passes its Int to LaunchAt.jumpMain and returns that call's result.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class JumpMainFunctionOne internal constructor(private val launch: LaunchAt) : (Int) -> Int {
    override fun invoke(value: Int): Int = launch.jumpMain(value)
}
