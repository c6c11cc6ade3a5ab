package com.zalratec.vmnovel.ui.activity.login

import android.view.View
import android.widget.EditText
import com.zalratec.vmnovel.R

/**
 * While the confirm-password field is visible, back only hides that field. The next press closes
 * the screen.
 */
internal class BackClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.findViewById<EditText>(R.id.edt_pw_again).visibility == View.VISIBLE) {
            activity.findViewById<EditText>(R.id.edt_pw_again).visibility = View.GONE
        } else {
            activity.finish()
        }
    }
}
