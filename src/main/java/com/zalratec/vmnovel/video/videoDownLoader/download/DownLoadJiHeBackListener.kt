/*
 * Back-button handler for DownLoadJiHeAt. When the adapter is in delete mode, a press only leaves
 * delete mode, hides the delete bar and clears the selections. Otherwise, or when there is no
 * adapter, it finishes the activity.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

class DownLoadJiHeBackListener(val activity: DownLoadJiHeAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            if (activity.mAdapter!!.mIsDeleteStatus) {
                activity.mAdapter!!.exitDeleteMode()
                val delete_view = activity.findViewById<LinearLayout>(R.id.delete_layout)!!
                delete_view.visibility = View.GONE
                activity.mAdapter!!.selectDeleteMap.clear()
            } else {
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
