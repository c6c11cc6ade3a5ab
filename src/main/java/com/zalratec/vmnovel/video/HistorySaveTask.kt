package com.zalratec.vmnovel.video

import com.zalratec.vmnovel.data.entity.VideoBeanLish
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.util.TimerTask

class HistorySaveTask(val videoAt: VideoAt) : TimerTask() {
    /**
     * Runs on a Timer thread. History is saved and read time reported only while isPlaying() is true.
     */
    override fun run() {
        if (videoAt.mPlayerView != null && videoAt.mPlayerView!!.isPlaying()) {
            val bean = VideoBeanLish()
            bean.setVideoData(VideoAt.currentVideo)
            bean.setAlbum(videoAt.mAlbum_num)
            bean.setPos(videoAt.mPlayerView!!.curPos)
            bean.setCur_pos(videoAt.mPlayerView!!.curPosition)
            PrefsManager.addVideoLishi(bean)
            videoAt.reportReadTime(false)
        }
    }
}
