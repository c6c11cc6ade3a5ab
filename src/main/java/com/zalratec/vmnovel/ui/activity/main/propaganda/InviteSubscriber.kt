/*
 * Receives the invite request's result for PropagandaFragment. Success and failure both dismiss
 * the loading dialog that loadData showed. A success also writes the invite code, the promoted
 * count and the HTML intro into the fragment's views.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.inviteResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2

class InviteSubscriber(private val fragment: PropagandaFragment, private val loadingDialog: LoadingDialog2) : SimpleObserver<inviteResp>() {
    /**
     * Html.fromHtml with a flags argument exists only from API 24; flag 0 is the legacy mode.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onSuccess(t: inviteResp) {
        loadingDialog.finishAndDismiss()
        fragment.requireView().findViewById<TextView>(R.id.text_share_code).text = "我的邀请码：" + t.invite_code


        fragment.requireView().findViewById<TextView>(R.id.text_tuiguang).text = "已推广 ${t.count} 人"

        fragment.requireView().findViewById<TextView>(R.id.text_intro).text = Html.fromHtml(t.intro,0)
    }

    override fun getClassType(): Class<inviteResp> = inviteResp::class.java
    /**
     * The base failure handling runs first, then the loading dialog is dismissed.
     */
    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        loadingDialog.finishAndDismiss()
    }


    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }
}
