/*
 * Collects an invite code in a dimmed, untitled dialog and posts it to the server. Each of the
 * three buttons gets a listener object that holds this dialog: close and cancel dismiss it, and
 * submit checks the text before calling submitInviteCode. That method shows the progress bar, and
 * InviteSubscriber hides it again when the request answers.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FunUtils

class InviteCodeDialog(mContext: Context) : Dialog(mContext) {
    val hostContext = mContext

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before setContentView adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_invite_code_input)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        var lp = window!!.getAttributes()
        lp.dimAmount = 0.6f
        window!!.setAttributes(lp)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(InviteCloseListener(this))
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(InviteCancelListener(this))
        findViewById<TextView>(R.id.tvSure).setOnClickListener(InviteSubmitListener(this))
    }

    override fun show() {
        super.show()

    }


    fun submitInviteCode(code: String) {
        // While this spinner is visible, InviteSubmitListener ignores further taps, so only one
        // request is in flight until the reply arrives.
        var loadingStatusView = findViewById<ProgressBar>(R.id.loading_status_view)
        loadingStatusView.visibility = View.VISIBLE

        val reqdata = HashMap<String, String>()
        reqdata["invite_code"] = code
        BookApi.getInstanceStatic().sendInvite(FunUtils.retrofit_post_json(reqdata)).subscribe(InviteSubscriber(this))

    }
}
