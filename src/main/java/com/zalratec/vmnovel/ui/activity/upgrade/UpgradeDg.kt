/*
 * Shows an upgrade prompt when the SysInitBean stored in PrefsManager has an up entry with a
 * version code above the installed one, and passes the update to UpgradeProgressDg. showIfNeeded
 * stores the cancel callback and creates the dialog. onCreate reads the up entry again, registers
 * on EventBus, styles the dimmed window, and then initView decides whether the prompt is
 * mandatory. The dialog stays registered until dismiss, which the later button or an
 * UpgradeFailEvent triggers.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.data.entity.SysInitBeanUP
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradeDg(context: Context) : Dialog(context), View.OnClickListener {

    companion object Upgrade {
        /**
         * This is shared by every instance and replaced on each showIfNeeded call, even when no
         * dialog is shown; onClick ignores its Int result.
         */
        var cancelCallback: (() -> Int)? = null


        /**
         * Returns true only when a dialog was shown; any exception thrown while reading prefs or
         * showing is swallowed and gives false.
         */
        fun showIfNeeded(context: Context, method: () -> Int): Boolean {
            try {
                cancelCallback = method

                val bean: SysInitBean? = PrefsManager.getSysInitBean()
                if (bean != null) {
                    val up = bean.up
                    if (up != null) {
                        MLog.e("========>>> Upgrade：${up.new_version_name},${AppUtils.getAppVersionCode()}")
                        // An update exists only when new_version is strictly greater than AppUtils.getAppVersionCode();
                        // an equal value means nothing is shown.
                        if (up.new_version > AppUtils.getAppVersionCode()) {//判断是否有更新
                            MLog.e("========>>> 包升级更新：${up.url}")
                            UpgradeDg(context).show()
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }


    }

    var mCancelView: View? = null
    var mConfirmView: View? = null
    /**
     * Set in onCreate from a fresh PrefsManager read, not from the bean checked in showIfNeeded.
     */
    var mData: SysInitBeanUP? = null
    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    fun initView() {
        findViewById<TextView>(R.id.tv_update).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_think).setOnClickListener(this)

        // A force_version above AppUtils.getAppVersionCode() makes the upgrade mandatory. The back key cannot close the
        // dialog and the later button is hidden, so updating is the only way out.
        if (mData?.force_version!! > AppUtils.getAppVersionCode()) {
            setCancelable(false)
            findViewById<TextView>(R.id.tv_think).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_think).visibility = View.VISIBLE
            setCancelable(true)
        }

        // An empty or null intro leaves the layout's own text in tv_des.
        if (!TextUtils.isEmpty(mData!!.intro)) {
            findViewById<TextView>(R.id.tv_des).text = mData!!.intro
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by identity against the two buttons looked up again here.
        if (v == findViewById<TextView>(R.id.tv_think)) {
            cancelCallback!!.invoke()
            dismiss()
        } else if (v == findViewById<TextView>(R.id.tv_update)) {
            // Example: force_version 12 with installed code 10 gives 1, so the progress dialog
            // cannot be cancelled; this prompt stays open beneath it.
            val isForce = if (mData!!.force_version > AppUtils.getAppVersionCode()) {
                1
            } else {
                0
            }
            UpgradeProgressDg(context, mData!!.url, isForce).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mData = PrefsManager.getSysInitBean().up
        EventBus.getDefault().register(this)
        // requestWindowFeature must run before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_promptview)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // A dim amount of 0.4 only takes effect together with FLAG_DIM_BEHIND added below.
        val lp = window!!.attributes!!
        lp.dimAmount = 0.4f
        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        initView()
    }

    /**
     * A failed download also closes the prompt, and dismiss unregisters it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(event: UpgradeFailEvent) {
        dismiss()
    }
}
