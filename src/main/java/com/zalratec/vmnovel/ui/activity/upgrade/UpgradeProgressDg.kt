/*
 * Shows download progress for an upgrade package. onCreate registers on EventBus and starts
 * UpgradeService with the url. Each UpgradeDownloadEvent then resizes a bar and moves a cursor and
 * percent label to its end. The dialog closes itself at exactly 100 percent or on
 * UpgradeFailEvent, and unregisters in dismiss.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.data.entity.UpgradeRESULTEVENT
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.MLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Only a forceFlag of 1 makes the dialog non-cancelable; other values keep the default.
 */
class UpgradeProgressDg(context: Context, private val url: String?, private val forceFlag: Int = 0) : Dialog(context) {

    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    private var progressText: TextView? = null
    private var progressView: View? = null
    private var progressBgView: View? = null
    private var cursorView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_upgrade_progress)
        progressText = findViewById<TextView>(R.id.tv_progress)
        progressView = findViewById(R.id.view_progress)
        progressBgView = findViewById(R.id.view_progress_bg)
        cursorView = findViewById<ImageView>(R.id.iv_cursor)

        (progressView?.background as GradientDrawable).setColor(ResourcesCompat.getColor(context.resources, R.color.colorPrimary, context.theme))
        // The download starts whenever onCreate runs, before any progress has been drawn.
        UpgradeService.start(context, url)
        if (forceFlag == 1) {
            setCancelable(false)
        }
    }

    /**
     * The result event is only logged; closing happens through progress 100 or failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageResult(event: UpgradeRESULTEVENT) {
        MLog.e("onResult", "UpgradeRESULTEVENT")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(event: UpgradeDownloadEvent) {
        updateProgress(event.progress)
    }

    /**
     * Posted after show so that the reset to 0 runs after layout, when the background bar has a
     * measured width.
     */
    private class ResetProgressTask constructor(private val dialog: UpgradeProgressDg?) : Runnable {

        override fun run() {
            dialog?.updateProgressOf(dialog, 0)
        }
    }

    override fun show() {
        super.show()
        progressView?.post(ResetProgressTask(this))
    }

    private fun updateProgressOf(dialog: UpgradeProgressDg, progress: Int) {
        dialog.updateProgress(progress)
    }

    /**
     * Example: a 300 px background and progress 45 give 300 * 45 / 100 = 135 px, with integer
     * division truncating; the cursor and label are then centred on the bar's end at left + 135
     * minus half their own width.
     */
    private fun updateProgress(progress: Int) {
        var layoutParams: ViewGroup.LayoutParams? = null
        if (progressView != null) {
            layoutParams = progressView!!.layoutParams
        }

        val progressWidth = progressBgView!!.width
        val width = progressWidth * progress / 100

        if (layoutParams != null) {
            layoutParams.width = width
        }
        if (progressView != null) {
            progressView!!.layoutParams = layoutParams
        }

        if (cursorView != null) {
            cursorView!!.x = (progressView!!.left + width - cursorView!!.width / 2).toFloat()
        }

        if (progressText != null) {
            progressText!!.x = (progressView!!.left + width - progressText!!.width / 2).toFloat()

        }
        if (progressText != null) {
            progressText!!.text = "$progress%"

        }

        // Only exactly 100 closes the dialog.
        if (progress == 100) {
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(event: UpgradeFailEvent) {
        dismiss()
    }
}
