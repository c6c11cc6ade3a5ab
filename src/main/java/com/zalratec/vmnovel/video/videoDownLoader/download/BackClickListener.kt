/*
 * Handles the back button on DownLoadAt. While the adapter is in delete mode, a press only leaves
 * that mode. Otherwise, or before any adapter exists, it closes the page.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R

internal class BackClickListener(private val activity: DownLoadAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(activity.mAdapter != null) {
            val adapter = activity.mAdapter!!

            if(adapter.mIsDeleteStatus) {
                adapter.exitEdit()
                val layout = activity.findViewById<LinearLayout>(R.id.delete_layout)
                layout!!.visibility = View.GONE
                // Clearing the marked items means the next edit session starts with nothing
                // selected.
                adapter.deleteDownLoadItems.clear()
            } else {
                activity.finish()
            }
        } else {
            activity.finish()
        }
    }
}
