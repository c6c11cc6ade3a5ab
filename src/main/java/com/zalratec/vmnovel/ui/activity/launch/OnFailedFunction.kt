/*
 * Function object delegating to LaunchVM.onFailed and returning its Int result.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class OnFailedFunction internal constructor(private val viewModel: LaunchVM) : () -> Int {
    override fun invoke(): Int = viewModel.onFailed()
}
