/*
 * Signals onCompleted to the share dialog's subscriber, then dismisses the dialog.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class CopyClickListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.subscriber.onCompleted()
        dialog.dismiss()
    }

}
