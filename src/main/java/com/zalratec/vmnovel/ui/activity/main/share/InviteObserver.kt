/*
 * Receives the invite info requested by ShareFg.initShare and fills the share screen with the
 * invite code, the count of promoted users and the HTML intro. Both onSuccess and onFail dismiss
 * the loading dialog that initShare showed.
 */
package com.zalratec.vmnovel.ui.activity.main.share

import android.text.Html
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.inviteResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2

internal class InviteObserver(private val shareFragment: ShareFg, private val loadingDialog: LoadingDialog2) :
    SimpleObserver<inviteResp>() {
    override fun getClassType(): Class<inviteResp> {
        return inviteResp::class.java
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }

    @RequiresApi(api = 24)
    override fun onSuccess(t: inviteResp) {
        loadingDialog.finishAndDismiss()
        shareFragment.requireView().findViewById<TextView>(R.id.text_share_code).text = "我的邀请码："+t.invite_code
        shareFragment.requireView().findViewById<TextView>(R.id.text_tuiguang).text = "已推广 "+t.count+" 人"
        shareFragment.requireView().findViewById<TextView>(R.id.text_intro).text = Html.fromHtml(t.intro,Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onFail(reason: String, integer: Int?) {
        super.onFail(reason, integer)
        loadingDialog.finishAndDismiss()
    }
}
