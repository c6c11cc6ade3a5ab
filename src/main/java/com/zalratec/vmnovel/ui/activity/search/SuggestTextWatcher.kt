/*
 * Drives autocomplete from the input. Empty text clears the suggestion list; any other text is
 * passed to SearchAt7.onSuggestInput.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.text.Editable
import android.text.TextUtils
import com.zalratec.vmnovel.utils.SimpleTextWatcher

internal class SuggestTextWatcher(private val activity: SearchAt7) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            SearchAt7.handleSuggestList(activity, null)
        } else {
            SearchAt7.onSuggestInput(activity, s.toString())
        }
    }
}
