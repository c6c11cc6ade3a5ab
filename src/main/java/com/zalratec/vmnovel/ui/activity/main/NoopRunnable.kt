/*
 * Shared Runnable whose run does nothing, for places that require one.
 */
package com.zalratec.vmnovel.ui.activity.main

object NoopRunnable : Runnable {
    override fun run() {}
}
