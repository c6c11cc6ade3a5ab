/*
 * Single shared listener that starts the login screen from the clicked view's context.
 */
package com.zalratec.vmnovel.ui.activity.main.my

import android.view.View
import com.zalratec.vmnovel.ui.activity.login.LoginAt

object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginAt.start(v!!.context)
    }
}
