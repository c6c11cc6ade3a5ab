/*
 * After each edit, shows how many characters the feedback field holds against a limit of 200, for
 * example 37/200.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.text.Editable
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.utils.SimpleTextWatcher

class FeedbackTextCountWatcher(val feedbackAt: FeedbackAt) : SimpleTextWatcher() {

    override fun afterTextChanged(p0: Editable?) {
        super.afterTextChanged(p0)
        // Reads the field by id rather than using the Editable argument, so a null argument
        // changes nothing.
        feedbackAt.findViewById<TextView>(R.id.text_count).text = feedbackAt.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString().length.toString()+"/200"
    }

}
