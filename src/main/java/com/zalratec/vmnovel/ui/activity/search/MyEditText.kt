/*
 * Wraps the input connection so that each time the input method ends composing, the one registered
 * callback runs after the text is committed.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that tells a callback when the input method finishes composing. */
class MyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    interface TextCallback {
        fun onTextChanged()
    }

    /**
     * A single slot. A later call replaces the earlier callback.
     */
    private var finishComposingListener: TextCallback? = null

    fun setOnFinishComposingListener(cb: TextCallback) {
        finishComposingListener = cb
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // If the base class returns null there is no wrapper, so the callback never fires.
        val ic = super.onCreateInputConnection(outAttrs) ?: return null
        return object : InputConnectionWrapper(ic, false) {
            override fun finishComposingText(): Boolean {
                // The commit runs first, so the callback reads the final text. The base result is
                // then returned unchanged.
                val done = super.finishComposingText()
                finishComposingListener?.onTextChanged()
                return done
            }
        }
    }
}
