/*
 * Leaves delete mode on DownLoadAt the same way BackClickListener does, but the page stays open;
 * before the first loadData there is no adapter and a press does nothing.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

internal class CancelClickListener(private val activity: DownLoadAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            val adapter = activity.mAdapter!!
            adapter.exitEdit()
            val layout = activity.findViewById<LinearLayout>(R.id.delete_layout)
            layout!!.visibility = View.GONE
            adapter.deleteDownLoadItems.clear()
        }
    }
}
