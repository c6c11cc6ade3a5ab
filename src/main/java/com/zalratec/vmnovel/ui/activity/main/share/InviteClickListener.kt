/*
 * Opens the invitation code dialog on click, using the fragment's activity; the !! throws if the
 * fragment is detached.
 */
package com.zalratec.vmnovel.ui.activity.main.share

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

class InviteClickListener(private val fragment: ShareFg) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogUtils.showYaoQingMa(fragment.activity!!)
    }
}
