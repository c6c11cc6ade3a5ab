/*
 * Builds a title-less dialog with a transparent background over a dimmed screen that can be
 * dismissed by touching outside it. The close and go buttons are wired to CancelClickListener and
 * ConfirmClickListener, each given this dialog. When FunUtils.getAdsData returns data for
 * AdPostion.CACHE, the go button's label is rewritten to include its interval_num.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AdPostion
import com.zalratec.vmnovel.utils.FunUtils

class BuffVideoDialog(val mContext: Context,var callback: (code: Int) -> Int) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_buff_video)

        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // 0.6 dims the screen behind the dialog to 60 percent; FLAG_DIM_BEHIND below makes the
        // amount take effect.
        lp.dimAmount = 0.6f
        dialogWindow.attributes = lp
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.btn_close).setOnClickListener(CancelClickListener(this))
        findViewById<TextView>(R.id.btn_go_buff).setOnClickListener(ConfirmClickListener(this))

        val adsData = FunUtils.getAdsData(AdPostion.CACHE)
        // With no ads data, the button keeps the text from the layout.
        if (adsData != null) {
            findViewById<TextView>(R.id.btn_go_buff).text = "看广告奖励缓存${adsData.interval_num}次"
        }
    }

    /**
     * Only delegates to Dialog.show and adds no behaviour of its own.
     */
    override fun show() {
        super.show()
    }
}
