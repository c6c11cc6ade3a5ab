/*
 * Puts DownLoadAt into delete mode by switching its adapter to edit mode and showing the delete
 * bar. It does this only when FunUtils.items holds at least one download; otherwise it shows a
 * toast.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils

internal class EditClickListener(private val activity: DownLoadAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mAdapter != null) {
            // The check is on FunUtils.items, the raw list, not the page's grouped items.
            if (FunUtils.items.size>0){
                activity.mAdapter!!.enterEdit()
                activity.findViewById<LinearLayout>(R.id.delete_layout)!!.visibility = View.VISIBLE
            }else{
                ToastUtils.showLongToast("暂无下载!")
            }
        }
    }
}
