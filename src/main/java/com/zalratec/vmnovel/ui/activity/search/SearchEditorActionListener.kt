/*
 * Starts a search when the keyboard's search action is pressed, then logs the event together with
 * the current input text.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zalratec.vmnovel.PageNames
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp

internal class SearchEditorActionListener(private val activity: SearchAt7) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEARCH is handled here. Returning false for any other action leaves it
        // to the default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search(1)
            // The text is read after search(1) has run, so it reflects whatever search leaves in
            // the field.
            XsApp.getInstance().logEvent(PageNames.searchDirectRank, activity.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString())
            true
        } else false
    }
}
