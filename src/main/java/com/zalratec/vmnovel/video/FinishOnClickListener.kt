/*
 * Click listener that closes LocalVideoFullAt by calling finish().
 */
package com.zalratec.vmnovel.video

import android.view.View

class FinishOnClickListener(private val activity: LocalVideoFullAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
