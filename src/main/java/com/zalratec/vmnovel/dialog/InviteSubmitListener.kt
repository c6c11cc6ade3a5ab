/*
 * Checks the typed invite code and starts the submission.
 */
package com.zalratec.vmnovel.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.ToastUtils

class InviteSubmitListener(private val dialog: InviteCodeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {

        val etCode = dialog.findViewById<EditText>(R.id.etCode)
        val s = etCode.text.toString()
        val loadingStatusView = dialog.findViewById<ProgressBar>(R.id.loading_status_view)
        // A visible progress bar means a request is still pending, so taps are ignored until
        // InviteSubscriber hides the bar.
        if (loadingStatusView.visibility != View.VISIBLE) {
            // Empty codes and codes shorter than three characters, such as "ab", get a toast
            // instead of a request.
            if (!TextUtils.isEmpty(s) && s.length >= 3) {
                dialog.submitInviteCode(s)
            } else {

                ToastUtils.showLongToast("请输入完整的邀请码")
            }
        }

    }
}
