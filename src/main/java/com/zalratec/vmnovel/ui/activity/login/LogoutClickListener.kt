/*
 * Sends the logout button's click to LoginAt.onLogout, with no confirmation step.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.view.View

internal class LogoutClickListener(private val activity: LoginAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onLogout()
    }
}
