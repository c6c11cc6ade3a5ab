/*
 * Saves the share poster to the gallery and then copies the invite link, for ShareClickListener.
 * Rx delivers onNext before onCompleted, so the poster is drawn, written and announced to the
 * media scanner first, and the link is copied afterwards. An error ends the stream without copying
 * the link, since onError does nothing.
 */
package com.zalratec.vmnovel.ui.activity.main.share

import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.SimpleUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.io.File
import rx.Subscriber

internal class SharePosterSubscriber(private val listener: ShareClickListener) : Subscriber<Boolean>() {

    override fun onError(e: Throwable?) {
    }

    override fun onCompleted() {
        //保存成功,则复制下载链接
        MLog.e("复制链接","复制链接")
        val devInitBean = PrefsManager.getDevInitBean()
        if (devInitBean != null) {
            val url =
                "${XsApp.getInstance().sysInitBean.cc!!.url_fx}?ii=${devInitBean.invite_code}"
            ClipboardUtils.copyText(url)
            ToastUtils.showLongToast("复制成功")
        }
    }

    override fun onNext(t: Boolean?) {
        // The poster layout is sized to the full screen of the current activity, so the saved
        // image matches the screen.
        val dm = DisplayMetrics()
        val activity = XsApp.curActivity
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val poster = listener.fragment.requireView().findViewById<View>(R.id.layout_screen) as LinearLayout
        // layoutView runs before loadBitmapFromView, so the bitmap is drawn from the view at that
        // size.
        SimpleUtils.layoutView(poster, width, height)
        val bitmap =
            SimpleUtils.loadBitmapFromView(poster)


        //写入本地,并刷新相册
        val image_path = SimpleUtils.saveBitmapToSdCard(
            listener.fragment.activity!!,
            bitmap,
            "XX"
        )
        //最后通知图库更新
        val uri =
            Uri.fromFile(File(image_path))
        // The scan broadcast makes the saved file visible in the gallery.
        listener.fragment.activity!!.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
    }
}
