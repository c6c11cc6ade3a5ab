/*
 * Sends the register button's click to LoginAt.onRegister, which validates the fields and sends
 * the request.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.view.View

internal class RegisterClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onRegister()
    }
}
