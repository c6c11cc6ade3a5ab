/*
 * Switches between the login form (1) and the register form (2), first clearing all three inputs
 * so typed values do not carry over.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalratec.vmnovel.R

internal class RegisterToggleListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<EditText>(R.id.edt_id).setText("")
        activity.findViewById<EditText>(R.id.edt_pw).setText("")
        activity.findViewById<EditText>(R.id.edt_pw_again).setText("")

        // Any status other than 2, including 3, switches to the register form, and the label then
        // offers the way back.
        if (activity.getLoginStatus() != 2) {
            activity.setLoginStatus(2)
            activity.updateShowStatus()
            activity.findViewById<TextView>(R.id.btn_zhuce).text = "登陆账号"
        } else {
            activity.setLoginStatus(1)
            activity.updateShowStatus()
            activity.findViewById<TextView>(R.id.btn_zhuce).text = "注册账号"
        }
    }
}
