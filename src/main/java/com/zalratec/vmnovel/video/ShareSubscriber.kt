/*
 * Acts as the Rx subscriber for the share dialog, reaching the activity only through the owning
 * ShareClickListener. onNext turns the share layout into an image file, and onCompleted copies a
 * share link to the clipboard. Errors are ignored.
 */
package com.zalratec.vmnovel.video

import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.SimpleUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import rx.Subscriber
import java.io.File

class ShareSubscriber(val owner: ShareClickListener) : Subscriber<Boolean>() {
    override fun onCompleted() {
        MLog.e("复制链接", "复制链接")
        // Without stored device init data, nothing is copied and no toast appears.
        val devInitBean = PrefsManager.getDevInitBean()
        if (null != devInitBean) {
            // The share URL from the system init data gets query parameters ii, the invite code,
            // and vv, the current video id. It throws if cc or currentVideo is null.
            val msg = "${XsApp.getInstance().getSysInitBean().cc!!.url_fx}?ii=${devInitBean.invite_code}&vv=${VideoAt.currentVideo!!.video_id}"

            ClipboardUtils.copyText(msg)
            ToastUtils.showLongToast("复制成功")
        }
    }

    // Renders the share layout at screen size and saves it as an image in the gallery
    override fun onNext(t: Boolean?) {
        var dm = DisplayMetrics()
        owner.activity.getWindowManager().getDefaultDisplay().getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        val v=owner.activity.findViewById<LinearLayout>(R.id.layout_screen)
        // Throws if layout_screen is missing. The view is laid out at the screen size read above
        // before it is drawn to a bitmap.
        SimpleUtils.layoutView(v!!, screenWidth, screenHeight)
        val bm = SimpleUtils.loadBitmapFromView(v)
        val path = SimpleUtils.saveBitmapToSdCard(owner.activity, bm, "XX")
        val uri = Uri.fromFile(File(path))
        // The scan broadcast makes the saved file show up in media apps.
        owner.activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
    }

    /**
     * Errors from the dialog are dropped with no message or log.
     */
    override fun onError(e: Throwable?) {

    }
}
