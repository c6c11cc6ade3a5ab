/*
 * Sends the login button's click to LoginAt.onLogin, which validates the fields and sends the
 * request.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.view.View

internal class LoginClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onLogin()
    }
}
