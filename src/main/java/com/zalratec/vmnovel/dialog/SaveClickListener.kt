/*
 * On click, emits false to the share dialog's subscriber, then dismisses the dialog.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

class SaveClickListener(val dialog: ShareDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.subscriber.onNext(false)
        dialog.dismiss()
    }

}
