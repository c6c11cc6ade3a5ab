/*
 * Click listener bound to a PropagandaFragment; each click calls DialogUtils.showYaoQingMa with
 * that fragment's host activity.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

internal class InviteClick(val fragment: PropagandaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showYaoQingMa(fragment.activity!!)
    }
}
