/*
 * Shows a privacy-consent dialog that stays open when the user touches outside it. Its agree
 * button uses AgreeClickListener, which stores firstlaunch as false, runs mMethod and dismisses.
 * Its back view uses ExitClickListener, which ends the process. showPrivacyTip finds the two
 * bracketed titles in a fixed string by index, then colours them and makes them tappable. Each
 * UrlSpan opens its page in WebsiteAt.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

class PrivacyDialog(val mContext: Context, var mMethod: () -> Int) : Dialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_privacy)
        setCanceledOnTouchOutside(false)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp: WindowManager.LayoutParams = window!!.getAttributes()
        lp.dimAmount = 0.6f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        findViewById<TextView>(R.id.llArgree).setOnClickListener(AgreeClickListener(this))
        findViewById<TextView>(R.id.back_view).setOnClickListener(ExitClickListener)
        showPrivacyTip()
    }

    var mUrl: String = ""

    private fun showPrivacyTip() {
        var str: String =
            "　　欢迎使用${FunUtils.getResourceString(R.string.app_name)}，请务必阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供剧集介绍、影评分享等服务，我们需要收集你的设备信息等个人信息。\n" +
            "你可阅读《用户协议》和《隐私政策》。了解详细信息。如你同意，请点击“同意”开始接受我们的服务"
        val spannedString = SpannableString(str)
        val agreementLink = UrlSpan(FunUtils.getHtml(R.string.AGREEMENT_URL), "用户协议")
        val privacyLink = UrlSpan(FunUtils.getHtml(R.string.PRIVACY_URL), "隐私权协议")
        val agreementColor = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                R.color._lvde
            )
        )
        val privacyColor = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                R.color._lvde
            )
        )
        // The spans include the brackets: 《用户协议》 is 6 characters and 《隐私政策》。 is 7, counting the
        // full stop. Both markers must stay in str, or indexOf returns -1.
        val agreementStart = str.indexOf("《用户协议》")
        val agreementEnd = agreementStart + 6
        val privacyStart = str.indexOf("《隐私政策》。")
        val privacyEnd = privacyStart + 7
        spannedString.setSpan(agreementColor, agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedString.setSpan(privacyColor, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedString.setSpan(agreementLink, agreementStart, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannedString.setSpan(privacyLink, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are styled
        // but do nothing.
        findViewById<TextView>(R.id.tvTip).movementMethod = LinkMovementMethod.getInstance()
        // A translucent grey shown behind a link while it is pressed.
        findViewById<TextView>(R.id.tvTip).highlightColor = Color.parseColor("#36969696")
        findViewById<TextView>(R.id.tvTip).text = spannedString
    }

    /**
     * Opens url in WebsiteAt with title. updateDrawState skips the base ClickableSpan styling, so
     * links get neither an underline nor a link colour, and the ForegroundColorSpan supplies the
     * colour.
     */
    inner class UrlSpan(private var url: String, private val title: String) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            MLog.e("str+url == ", url)
            WebsiteAt.start(widget.context, url, title)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
        }
    }

}
