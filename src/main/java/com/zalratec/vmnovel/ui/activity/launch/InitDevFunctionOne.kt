/*
 * Function object that calls LaunchVM.initDev and returns its Int result.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class InitDevFunctionOne internal constructor(private val viewModel: LaunchVM) : () -> Int {
    override fun invoke(): Int = viewModel.initDev()
}
