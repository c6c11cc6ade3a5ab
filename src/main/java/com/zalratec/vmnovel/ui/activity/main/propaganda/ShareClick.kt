/*
 * Click listener bound to a PropagandaFragment that opens the share dialog and hands it a
 * ShareResultSubscriber, which reaches the fragment back through this listener.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

internal class ShareClick(val fragment: PropagandaFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showShareDg(fragment.requireActivity(), ShareResultSubscriber(this))
    }
}
