/*
 * Closes the given UpLoadAt screen when the clicked view is tapped.
 */
package com.zalratec.vmnovel.ui.activity.Upload

import android.view.View

//点击返回
internal class UpLoadFinishListener(private val activity: UpLoadAt) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
