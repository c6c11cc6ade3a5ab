/*
 * Handler that switches the DownLoadJiHeAt adapter into delete mode and shows the delete_layout
 * bar, which the cancel, back and delete handlers hide again. Nothing happens without an adapter.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

class DownLoadJiHeEnterDeleteListener(val activity: DownLoadJiHeAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            activity.mAdapter!!.enterDeleteMode()
            val delete_view = activity.findViewById<LinearLayout>(R.id.delete_layout)!!
            delete_view.visibility = View.VISIBLE
        }
    }
}
