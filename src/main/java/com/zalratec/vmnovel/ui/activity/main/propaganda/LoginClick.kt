/*
 * Stateless singleton click listener that passes the clicked view's context to LoginAt.start.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.ui.activity.login.LoginAt

object LoginClick : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginAt.start(v!!.context!!)
    }

}
