/*
 * Queues one episode for download after a permission check, then tells the user and refreshes the
 * download list when the request returns.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jeffmony.downloader.model.VideoTaskItem
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * task is a shared Ref, so a task set after this listener was built still blocks the click;
 * position is the zero-based row.
 */
class BatchDownloadClickListener(private val holder: VideoDownloadFragment.EpisodeViewHolder, private val task: Ref.ObjectRef<VideoTaskItem>, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Nothing happens while task.element is set.
        if (task.element == null) {
            holder.checkPermission {
                // Only status 0 or 200 starts the download; any other status does nothing.
                if (it == 0 || it == 200) {
                    // A 200 status also calls subBuffNumber; 0 skips it.
                    if (it != 0) FunUtils.subBuffNumber()
                    // The episode is sent one-based, so row 0 asks for episode 1.
                    FunUtils.downVideo(holder.fragment.videoData, object : Callback {
                        // A network failure gives a message and no list refresh.
                        override fun onFailure(call: Call?, e: IOException?) {
                            ToastUtils.showLongToast("网络异常，请检查你的网络！")
                        }
                        override fun onResponse(call: Call?, response: Response?) {
                            ToastUtils.showLongToast("已加入下载列表")
                            // The screen may have closed while the request ran.
                            holder.fragment.view?.findViewById<RecyclerView>(R.id.recy_xiazai)?.adapter?.notifyDataSetChanged()
                        }
                    }, false, position + 1)
                }
                // The lambda gives back 0 whatever the status.
                0
            }
        }
    }
}
