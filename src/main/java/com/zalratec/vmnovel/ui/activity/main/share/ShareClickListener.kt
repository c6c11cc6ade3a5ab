/*
 * Opens the share dialog on click, passing the fragment's activity and a SharePosterSubscriber
 * built from this listener.
 */
package com.zalratec.vmnovel.ui.activity.main.share

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

class ShareClickListener(val fragment: ShareFg) : View.OnClickListener {
    override fun onClick(view: View?) {
        DialogUtils.showShareDg(fragment.requireActivity(), SharePosterSubscriber(this))
    }
}
