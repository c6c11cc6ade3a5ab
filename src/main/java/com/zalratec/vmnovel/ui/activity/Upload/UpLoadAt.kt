/*
 * Builds a screen from the at_upload layout that closes when its back button is tapped, can be
 * launched from any Context through start, and styles its status and navigation bars.
 */
package com.zalratec.vmnovel.ui.activity.Upload

import android.content.Context
import android.content.Intent

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import kotlinx.android.synthetic.main.at_upload.*

class UpLoadAt : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.at_upload
    }

    override fun getPageName(): String {
        return ""
    }

    override fun initDatas() {}

    override fun configViews() {
        // The listener keeps this activity and calls finish on it, so tapping btn_back closes this
        // screen.
        btn_back.setOnClickListener(UpLoadFinishListener(this))
    }

    companion object {

        fun start(context: Context) {
            val i = Intent(context, UpLoadAt::class.java)
            // NEW_TASK lets start be called from a non-Activity Context such as the application,
            // where startActivity would otherwise throw.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(i)
        }
    }

    override fun initStatusBar() {
        // reset clears earlier bar settings first; dark font is off, so status icons stay light on
        // the black bar.
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
    }
}
