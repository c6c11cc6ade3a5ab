/*
 * Cancel handler that takes the DownLoadJiHeAt adapter out of delete mode, hides the delete_layout
 * bar and drops every selection without deleting anything. It does nothing when there is no
 * adapter.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

class DownLoadJiHeCancelDeleteListener(val activity: DownLoadJiHeAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            activity.mAdapter!!.exitDeleteMode()
            val delete_view = activity.findViewById<LinearLayout>(R.id.delete_layout)!!
            delete_view.visibility = View.GONE
            activity.mAdapter!!.selectDeleteMap.clear()
        }
    }
}
