/*
 * Closes the promo dialog, records the video in watch history starting at position 0, and opens
 * its detail page. Any exception is caught and ignored, and the dialog is already closed by then.
 */
package com.zalratec.vmnovel.dialog

import android.view.View
import com.zalratec.vmnovel.data.entity.VideoBeanLish
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class VideoDetailListener(private val dialog: TgVideoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        try {
            val lish = VideoBeanLish()
            lish.videoData = dialog.videoBean
            lish.album = dialog.album
            lish.pos = 0
            lish.cur_pos = 0

            PrefsManager.addVideoLishi(lish)
            FunUtils.ShowVideoDetail(dialog.hostContext, dialog.videoId)
        } catch (e: Exception) {
        }
    }
}
