/*
 * Shows the LoadingDialog held in the Ref. The element must be set before run, or the !! throws.
 */
package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.dialog.LoadingDialog
import kotlin.jvm.internal.Ref

class ShowDialogRunnable(private val dialogRef: Ref.ObjectRef<LoadingDialog>) : Runnable {

    override fun run() {
        dialogRef.element!!.show()
    }
}
