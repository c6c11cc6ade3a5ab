package com.zalratec.vmnovel.ui.activity.TiShen

import android.content.Context
import android.content.Intent
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.at_tishen_video.*

class VideoTiShenInfoAt : BaseActivity() {
    companion object {

        /**
         * The video travels in the Intent, so the screen keeps it when the system recreates it.
         */
        fun start(context: Context, data: VideoBean) {
            context.startActivity(Intent(context, VideoTiShenInfoAt::class.java).putExtra("video", data))
        }
    }

    private val currentVideo get() = intent.getSerializableExtra("video") as VideoBean?


    override fun getPageName() = ""

    override fun getLayoutId() = R.layout.at_tishen_video


    override fun initDatas() {

    }

    override fun configViews() {
        btn_back.setOnClickListener {
            finish()
        }
        initIntroduction()

    }
    fun initIntroduction() {

        // Throws if the video is missing, which happens when the activity was started without
        // going through start().
        video_name_shenmeyisi.text= currentVideo!!.video_name
        video_year.text="上映时间："+ currentVideo!!.video_year
        video_director.text="导演："+ currentVideo!!.director
        video_starring.text="主演："+ currentVideo!!.starring
        video_brief.text="简介："+ currentVideo!!.video_brief
        ImgLoader.loadBookCover(mCoverIv, currentVideo!!.video_cover)
        mScoreTv.text = currentVideo!!.score

    }
}
