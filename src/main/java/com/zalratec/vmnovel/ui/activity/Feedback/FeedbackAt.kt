/*
 * Shows a feedback form with five category buttons, a text field, a submit button, a link to the
 * feedback history screen and a copyable URL. selectType holds the chosen category number; each
 * category listener sets it and calls updateButtonStyles, which greys all five buttons, highlights
 * the chosen one and copies that button's label into category. configViews wires the back and
 * history buttons, then initListeners, which selects category 1 before the submit listener is
 * attached.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager

class FeedbackAt : BaseActivity() {

    /**
     * Category number 1 to 5, matching btn_neirong, btn_gongneng, btn_pianyuan, btn_zhanghao and
     * btn_hezuo in that order; any other value leaves every button grey and category unchanged.
     */
    var selectType = 1
    /**
     * Label text of the selected button, rewritten by updateButtonStyles; empty until that first
     * runs.
     */
    var category: String = ""

    override fun getLayoutId(): Int {
        // Both layouts must provide every view id looked up below, since a missing id gives null
        // and the calls on it throw.
        if (FunUtils.getAppID() == "jinglingbfq") {
            return R.layout.at_feedback_jingling
        } else {
            return R.layout.at_feedback
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).reset()
            .navigationBarColor(R.color.colorStatusBar)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false).init()
    }

    override fun initDatas() {}

    override fun configViews() {
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(FeedbackAtCloseListener(this))
        findViewById<TextView>(R.id.btn_history).setOnClickListener(FeedbackHistoryClickListener.instance)
        initListeners()
    }

    override fun getPageName(): String {
        return "FeedbackAt"
    }

    /**
     * The highlight depends only on the app ID, so all five buttons share the same selected look.
     */
    fun getSelectedDrawable () : Drawable
    {
        val tag = FunUtils.getAppID()
        if (tag == "") {
            return getDrawable(R.drawable.buttonstyle_lan)!!
        } else {
            return getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)!!
        }
    }

    fun initListeners() {
        findViewById<TextView>(R.id.btn_neirong).setOnClickListener(FeedbackType1Listener(this))

        findViewById<TextView>(R.id.btn_gongneng).setOnClickListener(FeedbackType2Listener(this))

        findViewById<TextView>(R.id.btn_pianyuan).setOnClickListener(FeedbackType3Listener(this))

        findViewById<TextView>(R.id.btn_zhanghao).setOnClickListener(FeedbackType4Listener(this))

        findViewById<TextView>(R.id.btn_hezuo).setOnClickListener(FeedbackType5Listener(this))

        // The default selection runs before the submit listener is attached, so category already
        // holds the first button's label once the screen is configured.
        selectType = 1
        updateButtonStyles()
        findViewById<TextView>(R.id.btn_tijiao).setOnClickListener(SubmitFeedbackClickListener(this))

        val data = PrefsManager.getSysInitBean()

        // The !! throws a NullPointerException when the stored bean has no cc.
        findViewById<TextView>(R.id.text_ldy).setText(data.cc!!.url_ldy)

        findViewById<TextView>(R.id.text_ldy).setOnClickListener(CopyUrlClickListener(data))

        findViewById<MyEditText>(R.id.mSearchContentEt).addTextChangedListener(FeedbackTextCountWatcher(this))
    }

    /**
     * Resets all five buttons to the grey background and #999999 text first, then restyles only
     * the selected one, so at most one button stands out whatever was selected before.
     */
    fun updateButtonStyles() {
        findViewById<TextView>(R.id.btn_neirong).setBackground(getDrawable(R.drawable.buttonstyle_hui))
        findViewById<TextView>(R.id.btn_neirong).setTextColor(Color.parseColor("#999999"))

        findViewById<TextView>(R.id.btn_gongneng).setBackground(getDrawable(R.drawable.buttonstyle_hui));
        findViewById<TextView>(R.id.btn_gongneng).setTextColor(Color.parseColor("#999999"));

        findViewById<TextView>(R.id.btn_pianyuan).setBackground(getDrawable(R.drawable.buttonstyle_hui));
        findViewById<TextView>(R.id.btn_pianyuan).setTextColor(Color.parseColor("#999999"));

        findViewById<TextView>(R.id.btn_zhanghao).setBackground(getDrawable(R.drawable.buttonstyle_hui));
        findViewById<TextView>(R.id.btn_zhanghao).setTextColor(Color.parseColor("#999999"));

        findViewById<TextView>(R.id.btn_hezuo).setBackground(getDrawable(R.drawable.buttonstyle_hui));
        findViewById<TextView>(R.id.btn_hezuo).setTextColor(Color.parseColor("#999999"));

        // Example: selectType 3 gives btn_pianyuan the selected drawable and black text, and
        // category becomes that button's label.
        when (selectType) {
            1 -> {
                findViewById<TextView>(R.id.btn_neirong).setBackground(getSelectedDrawable())
                category = findViewById<TextView>(R.id.btn_neirong).text.toString()
                findViewById<TextView>(R.id.btn_neirong).setTextColor(Color.parseColor("#000000"))
            }
            2 -> {
                findViewById<TextView>(R.id.btn_gongneng).setBackground(getSelectedDrawable())
                category = findViewById<TextView>(R.id.btn_gongneng).text.toString()
                findViewById<TextView>(R.id.btn_gongneng).setTextColor(Color.parseColor("#000000"))
            }
            3 -> {
                findViewById<TextView>(R.id.btn_pianyuan).setBackground(getSelectedDrawable())
                category = findViewById<TextView>(R.id.btn_pianyuan).text.toString()
                findViewById<TextView>(R.id.btn_pianyuan).setTextColor(Color.parseColor("#000000"))
            }
            4 -> {
                findViewById<TextView>(R.id.btn_zhanghao).setBackground(getSelectedDrawable())
                category = findViewById<TextView>(R.id.btn_zhanghao).text.toString()
                findViewById<TextView>(R.id.btn_zhanghao).setTextColor(Color.parseColor("#000000"))
            }
            5 -> {
                findViewById<TextView>(R.id.btn_hezuo).setBackground(getSelectedDrawable())
                category = findViewById<TextView>(R.id.btn_hezuo).text.toString()
                findViewById<TextView>(R.id.btn_hezuo).setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
         */
        fun start(context: Context ) {
            val intent = Intent(context, FeedbackAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
