/*
 * Opens the share dialog with a ShareSubscriber that reaches the activity through this listener.
 */
package com.zalratec.vmnovel.video

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils

class ShareClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showShareDg(activity,ShareSubscriber(this))
    }
}
