/*
 * Promotional video dialog that, when created, fetches the details for videoId and wires up a
 * close button and a go-to button. An id of 0 means no id was given, so loadVideoDetail first
 * takes the id and album from the stored init data. VideoDetailListener later reads videoId, album
 * and videoBean from this dialog.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class TgVideoDialog(mContext: Context, var videoId: Int = 0, var album: Int = 0) : Dialog(mContext) {
    val hostContext = mContext
    var videoBean: VideoBean? = null


    fun loadVideoDetail() {
        // For example, TgVideoDialog(ctx) has videoId 0, so both values come from tg_video, and
        // the !! throws if the init data has no tg_video.
        if (videoId == 0) {
            val initbean = PrefsManager.getDevInitBean()
            videoId = initbean.tg_video!!.video_id
            album = initbean.tg_video!!.album_num
        }

        FunUtils.getVideoDetail(videoId, VideoSubscriber(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_tg)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        var lp = window!!.getAttributes()
        lp.dimAmount = 0.6f
        window!!.setAttributes(lp)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.btn_close).setOnClickListener(VideoCloseListener(this))
        findViewById<TextView>(R.id.btn_qianwang).setOnClickListener(VideoDetailListener(this))
        loadVideoDetail()
    }

    override fun show() {
        super.show()

    }

}
