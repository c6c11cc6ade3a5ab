/*
 * Shows a feedback dialog with five tabs, of which one is selected at a time, plus a close button
 * and an online-submit button. onCreate picks one of two layouts by app ID, dims the screen behind
 * the dialog, then wires the listeners. Each tab click stores the tab's number in selectedTab and
 * calls updateTabStyles, which repaints every tab and copies the chosen label into selectedText.
 */
package com.zalratec.vmnovel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.utils.FunUtils

class FeedbackDialog(val mContext: Context, val video_data: VideoBean, val mode: Int) : Dialog(mContext) {


    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Both layouts must contain every view id looked up in this class, because the lookups
        // here and in updateTabStyles use the results without null checks.
        if(FunUtils.getAppID() == "jinglingbfq"){
            setContentView(R.layout.dg_fankui_jingling)
        }else{
            setContentView(R.layout.dg_fankui)
        }

        val window: Window? = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置遮罩层
        val params = window?.attributes!!
        // The attributes are read, changed and written back so the window picks up the new dim
        // amount, which works only together with FLAG_DIM_BEHIND added below.
        params.dimAmount = 0.6f
        window?.attributes = params
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)

        // 关闭按钮
        findViewById<TextView>(R.id.btn_close).setOnClickListener(DismissClickListener(this))


        // This call must come after setContentView, because every listener goes on a view from the
        // inflated layout.
        initListeners()


    }

    /**
     * Tabs are numbered 1 to 5 in the order btn_neirong, btn_gongneng, btn_pianyuan, btn_zhanghao,
     * btn_hezuo, and this numbering must match the when branches in updateTabStyles. The submit
     * listener receives this dialog and so can read selectedTab and selectedText.
     */
    fun initListeners() {

        findViewById<TextView>(R.id.btn_neirong).setOnClickListener {
            selectedTab = 1
            updateTabStyles()
        }

        findViewById<TextView>(R.id.btn_gongneng).setOnClickListener {
            selectedTab = 2
            updateTabStyles()
        }

        findViewById<TextView>(R.id.btn_pianyuan).setOnClickListener {
            selectedTab = 3
            updateTabStyles()
        }

        findViewById<TextView>(R.id.btn_zhanghao).setOnClickListener {
            selectedTab = 4
            updateTabStyles()
        }

        findViewById<TextView>(R.id.btn_hezuo).setOnClickListener {
            selectedTab = 5
            updateTabStyles()
        }

        // 默认选中第一个
        selectedTab = 1
        // Styling the default tab also fills selectedText, so the dialog holds a selection before
        // any tab is tapped.
        updateTabStyles()

        // 在线提交按钮
        findViewById<TextView>(R.id.btn_zaixian_tijiao).setOnClickListener(FeedbackSubmitClickListener(this))
    }

    /**
     * This is the number of the highlighted tab, from 1 to 5. Any other value leaves every tab
     * grey and selectedText unchanged.
     */
    var selectedTab: Int = 1
    /**
     * This holds the label of the highlighted tab. It is empty only until the first
     * updateTabStyles call in initListeners.
     */
    var selectedText: String = ""

    /**
     * Repaints in two passes. First every tab gets the grey background and #999999 text, then only
     * the selected tab is restyled, so no earlier highlight remains.
     */
    fun updateTabStyles() {
        findViewById<TextView>(R.id.btn_neirong).background =
            mContext.getDrawable(R.drawable.buttonstyle_hui)
        findViewById<TextView>(R.id.btn_neirong).setTextColor(Color.parseColor("#999999"))

        findViewById<TextView>(R.id.btn_gongneng).background =
            mContext.getDrawable(R.drawable.buttonstyle_hui)
        findViewById<TextView>(R.id.btn_gongneng).setTextColor(Color.parseColor("#999999"))

        findViewById<TextView>(R.id.btn_pianyuan).background =
            mContext.getDrawable(R.drawable.buttonstyle_hui)
        findViewById<TextView>(R.id.btn_pianyuan).setTextColor(Color.parseColor("#999999"))

        findViewById<TextView>(R.id.btn_zhanghao).background =
            mContext.getDrawable(R.drawable.buttonstyle_hui)
        findViewById<TextView>(R.id.btn_zhanghao).setTextColor(Color.parseColor("#999999"))

        findViewById<TextView>(R.id.btn_hezuo).background =
            mContext.getDrawable(R.drawable.buttonstyle_hui)
        findViewById<TextView>(R.id.btn_hezuo).setTextColor(Color.parseColor("#999999"))

        // 设置选中tab样式
        when (selectedTab) {
            1 -> {
                findViewById<TextView>(R.id.btn_neirong).background =
                    mContext.getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)
                var s = findViewById<TextView>(R.id.btn_neirong).text.toString()
                selectedText = s
                findViewById<TextView>(R.id.btn_neirong).setTextColor(Color.parseColor("#000000"))
            }

            2 -> {
                findViewById<TextView>(R.id.btn_gongneng).background =
                    mContext.getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)
                var s = findViewById<TextView>(R.id.btn_gongneng).text.toString()
                selectedText = s
                findViewById<TextView>(R.id.btn_gongneng).setTextColor(Color.parseColor("#000000"))
            }

            // For example, a tap on btn_pianyuan sets selectedTab to 3. This branch then gives
            // that tab the highlight drawable and black text, and stores its label in
            // selectedText.
            3 -> {
                findViewById<TextView>(R.id.btn_pianyuan).background =
                    mContext.getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)
                var s = findViewById<TextView>(R.id.btn_pianyuan).text.toString()
                selectedText = s
                findViewById<TextView>(R.id.btn_pianyuan).setTextColor(Color.parseColor("#000000"))
            }

            4 -> {
                findViewById<TextView>(R.id.btn_zhanghao).background =
                    mContext.getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)
                var s = findViewById<TextView>(R.id.btn_zhanghao).text.toString()
                selectedText = s
                findViewById<TextView>(R.id.btn_zhanghao).setTextColor(Color.parseColor("#000000"))
            }

            5 -> {
                findViewById<TextView>(R.id.btn_hezuo).background =
                    mContext.getDrawable(R.drawable.a2f3e71d9181a67b_buttonstyle)
                var s = findViewById<TextView>(R.id.btn_hezuo).text.toString()
                selectedText = s
                findViewById<TextView>(R.id.btn_hezuo).setTextColor(Color.parseColor("#000000"))
            }
        }
    }


}
