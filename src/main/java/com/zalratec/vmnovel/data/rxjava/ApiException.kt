/*
 * Wraps a cause with an int code and takes the cause's message as its own.
 */
package com.zalratec.vmnovel.data.rxjava

class ApiException(cause: Throwable, val code: Int) : Exception(cause.message, cause) {
    private var displayMessage: String? = null

    fun setDisplayMessage(msg: String) {
        displayMessage = msg
    }
}
