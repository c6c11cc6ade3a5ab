/*
 * Handles the share dialog's outcome as an RxJava 1 Subscriber and reaches the originating
 * fragment through the ShareClick it was built with. Each onNext renders the fragment's
 * layout_screen container at full display size into a bitmap, saves it and asks the media scanner
 * to index the file. onCompleted copies a link to the clipboard, built as the init config's url_fx
 * plus "?ii=" and the stored invite code. Errors are ignored.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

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

class ShareResultSubscriber internal constructor(private val click: ShareClick) : Subscriber<Boolean>() {
    override fun onCompleted() {
        MLog.e("复制链接","复制链接")

        // The link is copied, and the toast shown, only when a device init bean is stored.
        val data = PrefsManager.getDevInitBean()
        if (data != null) {
            ClipboardUtils.copyText(XsApp.getInstance().getSysInitBean().cc!!.url_fx + "?ii=" + data.invite_code);
            ToastUtils.showLongToast("复制成功")
        }
    }

    override fun onNext(b: Boolean?) {

        val dm = DisplayMetrics()



        val activity = XsApp.curActivity
        val windowManager = activity.getWindowManager()
        windowManager.getDefaultDisplay().getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels

        var llyt_share = click.fragment.requireView()!!.findViewById<View>(R.id.layout_screen) as LinearLayout

        SimpleUtils.layoutView(llyt_share, width, height)

        var bitmap = SimpleUtils.loadBitmapFromView(llyt_share)
        var path: String? = SimpleUtils.saveBitmapToSdCard(click.fragment.activity!!, bitmap!!, "XX")


        // The scan broadcast makes the saved image visible to gallery apps.
        var uri = Uri.fromFile(File(path))
        click.fragment.activity!!.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

    }

    override fun onError(e: Throwable?) {

    }

}
