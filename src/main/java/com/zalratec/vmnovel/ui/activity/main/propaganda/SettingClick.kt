/*
 * Stateless singleton click listener that passes the clicked view's context to SetingAt.start.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.ui.activity.seting.SetingAt

object SettingClick : View.OnClickListener {
    override fun onClick(v: View?) {
        SetingAt.start(v!!.context)
    }

}
