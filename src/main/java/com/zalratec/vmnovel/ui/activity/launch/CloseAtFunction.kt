/*
 * Adapts LaunchAt.closeAt to an (Int) -> Int function that passes its argument straight through.
 */
package com.zalratec.vmnovel.ui.activity.launch

internal class CloseAtFunction internal constructor(private val launch: LaunchAt) : (Int) -> Int {
    override fun invoke(value: Int): Int = launch.closeAt(value)
}
