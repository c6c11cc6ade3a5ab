/*
 * Supplies a MyEditText text callback that ignores every text change.
 */
package com.zalratec.vmnovel.ui.activity.search

internal object NoOpTextCallback : MyEditText.TextCallback {
    override fun onTextChanged() {
        //noop
    }
}
