/*
 * Shows an upgrade notice that neither the back key nor an outside touch can close. onCreate
 * registers the dialog with EventBus and lays out dg_up_must. It renders a non-empty intro through
 * showIntro and wires the update button to UpgradeClickListener, which opens the download progress
 * dialog. showIntro splits the intro on ')' and rebuilds it as a string whose link markup becomes
 * coloured, clickable spans. An UpgradeFailEvent dismisses the dialog, and dismiss unregisters it
 * from EventBus.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.UpgradeBean
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradeNoticeDialog(context: Context, data: UpgradeBean) : Dialog(context),
    View.OnClickListener {

    /**
     * Shared with UpgradeClickListener, which reads its url; showIntro overwrites its intro.
     */
    var upgradeBean: UpgradeBean = data

    // Turns the bracketed link markup in the intro into clickable spans
    fun showIntro() {
        val _start_int = upgradeBean.intro!!.indexOf("[")
        val _end_int = upgradeBean.intro!!.indexOf("]")
        var hasText = false
        // These checks only decide whether the markup path runs; the extracted strings are logged
        // and then dropped.
        if (_start_int != -1 && _end_int > _start_int) {
            hasText = true
            val context = upgradeBean.intro!!.substring(_start_int + 1, _end_int)
            MLog.e("context == ", context)
        }

        val _start = upgradeBean.intro!!.indexOf("(")
        val _end = upgradeBean.intro!!.indexOf(")")
        var hasPath = false
        if (_start != -1 && _end > _start) {
            hasPath = true
            val path = upgradeBean.intro!!.substring(_start + 1, _end)
            MLog.e("path == ", path)
        }
        MLog.e(
            "initIntro", "${_start_int},$_end_int," +
                    "$_start,$_end"
        )
        if (hasText && hasPath) {
            // Writes the whitespace-free text back into the bean, so the chunk lengths and
            // substring offsets below all refer to one string.
            upgradeBean.intro = upgradeBean.intro!!.replace(Regex("\\s"), "")
            // split drops each ')', so it is added back for parsing and counted by the +1 below;
            // "ab[x](y)cd" gives the chunks "ab[x](y" and "cd".
            val arry = upgradeBean.intro!!.split(")")
            var str_all = ""
            var list: ArrayList<FunUtils.LinkMarkup> = arrayListOf()
            var shownLength = 0
            // pathBase and textBase are each 1 plus the current chunk's start. For "ab(x)cd(y)" the second
            // chunk starts at 5, so both are 6.
            var pathBase = 1
            var textBase = 1
            arry.forEach {
                val markup = FunUtils.parseLinkMarkup(it + ")")
                // An empty mOther_a marks a link chunk; otherwise mOther_a is appended as plain
                // text with ')' removed.
                if (markup.mOther_a.isNullOrEmpty()) {
                    val linkPath = upgradeBean.intro!!.substring(
                        pathBase + markup.mPathStrt, pathBase + markup.mPathEnd - 1
                    )
                    val linkText = upgradeBean.intro!!.substring(
                        textBase + markup.mtextStrt, textBase + markup.mtextEnd - 1
                    )
                    val prefix = markup.mOther_f
                    str_all += "${markup.mOther_f}${linkText}"
                    // The start and end are offsets into str_all: shownLength plus the text before the
                    // link, then the link text.
                    var point =
                        FunUtils.LinkMarkup(
                            shownLength + markup.mOther_f.length,
                            shownLength + markup.mOther_f.length + linkText.length,
                            0, 0, linkPath, "", prefix, ""
                        )
                    list.add(point)
                    // The next link's offsets start after everything shown so far.
                    shownLength = str_all.length
                } else {
                    str_all += markup.mOther_a.replace(Regex("\\)"), "")
                }
                pathBase += it.length + 1
                textBase += it.length + 1
            }
            // The LinkMarkup offsets were computed before this step and stay valid only if nothing is
            // removed here.
            str_all = str_all.replace(Regex("\\s"), "")
            // Here mPathStrt and mPathEnd hold the offsets into the shown string set above, not
            // positions of the path.
            val spannedString = SpannableString(str_all)
            for (foBean in list) {
                val span1 = ForegroundColorSpan(
                    ContextCompat.getColor(
                        XsApp.context,
                        R.color._lvde
                    )
                )
                val span2 = FunUtils.tdClickableSpan(foBean.mPath, "")
                spannedString.setSpan(
                    span1,
                    foBean.mPathStrt,
                    foBean.mPathEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannedString.setSpan(
                    span2,
                    foBean.mPathStrt,
                    foBean.mPathEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            findViewById<TextView>(R.id.tv_des).movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.tv_des).highlightColor = Color.parseColor("#36969696")
            findViewById<TextView>(R.id.tv_des).text = spannedString
        } else {
            // Unless both a bracket pair and a parenthesis pair are present, the intro is shown
            // unchanged.
            findViewById<TextView>(R.id.tv_des)!!.text = upgradeBean.intro
        }

    }

    fun initUpdateButton() {
        findViewById<TextView>(R.id.tv_update).setOnClickListener(UpgradeClickListener(this))
    }

    /**
     * Pairs with the register call in onCreate, so a closed notice no longer receives
     * UpgradeFailEvent.
     */
    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_up_must)
        // showIntro looks up tv_des, so it must run after setContentView; an empty intro leaves
        // the layout's text as it is.
        if (upgradeBean.intro.isNotEmpty()) {
            showIntro()
        }
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window?.attributes!!
        lp.dimAmount = 0.4f
        window?.attributes = lp
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        initUpdateButton()
    }

    /**
     * Left empty so the back key cannot close the notice; within this class, only an
     * UpgradeFailEvent closes it.
     */
    override fun onBackPressed() {
    }

    /**
     * MAIN delivers the event on the UI thread, so dismiss runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(e: UpgradeFailEvent) {
        this.dismiss()
    }

    override fun onClick(v: View?) {
    }

}
