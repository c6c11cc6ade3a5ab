/*
 * Shared no-argument function object that does nothing when invoked.
 */
package com.zalratec.vmnovel.ui.activity.main

object NoopAction : () -> Unit {
    override fun invoke() {}
}
