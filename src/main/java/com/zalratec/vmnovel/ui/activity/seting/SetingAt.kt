/*
 * Settings screen that shows the current version name and wires its back, check-version and debug
 * buttons to listener classes that receive this activity. It registers with the default EventBus
 * in initDatas and unregisters in onDestroy. While registered, it runs the callback and message
 * that UpgradeService holds in its static fields whenever an UpgradeRESULTEVENT arrives.
 */
package com.zalratec.vmnovel.ui.activity.seting

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.UpgradeRESULTEVENT
import com.zalratec.vmnovel.ui.service.UpgradeService
import kotlinx.android.synthetic.main.at_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetingAt : BaseActivity() {
    /**
     * Tap count that DebugClickListener reads and increments on each debug-button tap.
     */
    var check_number = 0

    override fun getPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.at_setting
    }

    /**
     * Passed as a function reference to UpgradeDg.showIfNeeded and always returns 0.
     */
    fun Splash(): Int {
        return 0
    }

    override fun configViews() {
        btn_back.setOnClickListener(BackClickListener(this))
        text_cur_version.text = "当前版本V" + AppUtils.getAppVersionName()
        btn_check_version.setOnClickListener(CheckVersionClickListener(this))
        btn_debug.setOnClickListener(DebugClickListener(this))
    }

    override fun initDatas() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initStatusBar() {
        val bar = ImmersionBar.with(this)
        bar.reset().navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false).init()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResult(event: UpgradeRESULTEVENT) {
        val result = UpgradeService.resultCallback
        val strMsg = UpgradeService.resultMessage
        // Both static values must be set, otherwise the event is ignored.
        if (null == result || strMsg == null) return

        result.invoke(strMsg)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SetingAt::class.java)
            // NEW_TASK lets callers start this screen from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
