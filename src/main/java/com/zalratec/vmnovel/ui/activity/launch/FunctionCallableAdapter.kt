/*
 * Wraps a no-argument Kotlin function as a Callable that returns the function's result.
 */
package com.zalratec.vmnovel.ui.activity.launch

import java.util.concurrent.Callable

internal class FunctionCallableAdapter internal constructor(private val function: () -> Any?) : Callable<Any?> {

    override fun call(): Any? = function()
}
