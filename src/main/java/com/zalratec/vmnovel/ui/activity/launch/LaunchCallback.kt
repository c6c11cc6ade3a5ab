/*
 * Binding action that marks the launch view model's ad as loaded by setting adLoaded to true.
 */
package com.zalratec.vmnovel.ui.activity.launch

import me.goldze.mvvmhabit.binding.command.BindingAction

internal class LaunchCallback internal constructor(private val viewModel: LaunchVM) : BindingAction {

    override fun call() {
        viewModel.adLoaded = true
    }
}
