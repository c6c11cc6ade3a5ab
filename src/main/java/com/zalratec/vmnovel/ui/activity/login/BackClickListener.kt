package com.zalratec.vmnovel.ui.activity.login

import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R

/**
 * In the register form, back goes back to the login form, as the toggle does. The next press
 * closes the screen.
 */
internal class BackClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.getLoginStatus() == 2) {
            activity.findViewById<TextView>(R.id.btn_zhuce).performClick()
        } else {
            activity.finish()
        }
    }
}
