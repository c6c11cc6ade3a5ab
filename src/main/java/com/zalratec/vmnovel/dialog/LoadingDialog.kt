/*
 * Shows a modal loading dialog that chains two requests and reports the result to an Rx
 * subscriber. When the network is up, it starts an 8-second timeout and requests app info.
 * AdInfoSubscriber then triggers the splash-config request, and AdInitSubscriber sends true.
 * dismiss always cancels the timeout, but it closes the window only when canDismiss is true.
 */
package com.zalratec.vmnovel.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils

import rx.Subscriber

class LoadingDialog : Dialog {
    /**
     * The subscriber is set to null once the window actually closes.
     */
    var subscriber: Subscriber<Boolean>? = null
    /**
     * canDismiss defaults to false, so dismiss calls from the load callbacks leave the window open
     * until forceDismiss is called. It must not be null, because dismiss reads it with !!.
     */
    var canDismiss: Boolean?
    var timeoutTask: Runnable
    var mContext: Context

    constructor(context: Context, subscriber: Subscriber<Boolean>, canDismiss: Boolean? = false) : super(context) {
        this.subscriber = subscriber
        this.canDismiss = canDismiss
        timeoutTask = TimeoutDismissTask(this)
        this.mContext = context
    }

    private fun loadAdConfig() {
        BookApi.getInstance().splashConfig()
            .subscribe(AdInitSubscriber(this))
    }

    private fun loadAdInfo() {
        BookApi.getInstance().appInfo
            .subscribe(AdInfoSubscriber(this))
    }

    fun startTimeout() {
        // The timeout is posted once and covers both requests. TimeoutDismissTask runs after 8000
        // ms unless a dismiss call removes it first.
        findViewById<ProgressBar>(R.id.pro_bar).postDelayed(timeoutTask, 8000)
        loadAdInfo()
    }

    fun forceDismiss() {
        canDismiss = true
        dismiss()
    }

    override fun dismiss() {
        findViewById<ProgressBar>(R.id.pro_bar).removeCallbacks(timeoutTask)
        if (canDismiss!!) {
            super.dismiss()
            subscriber = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        val window = window
        window!!.setGravity(Gravity.CENTER)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_loading)
        val params = window.attributes
        params.dimAmount = 0.4f
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Opened from the splash activity, the dialog hides its progress bar and wraps its
        // content. Anywhere else it fills the screen.
        if(mContext == XsApp.splashActivity){
            MLog.e("开屏加载的ld")
            findViewById<ProgressBar>(R.id.pro_bar).visibility = View.GONE
            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            //去除dg底色
            getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        }else{
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            //去除dg底色
            getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // mContext must be an Activity for this cast. With no network, nothing is requested: once
        // the dialog is shown, the error is reported before dismiss, as a failed load does.
        if (!NetworkUtils.isNetworkAvailable(mContext as Activity)) {
            ToastUtils.showLongToast("网络异常，请检查你的网络！")
            findViewById<ProgressBar>(R.id.pro_bar).post {
                subscriber?.onError(Throwable())
                dismiss()
            }
        } else {
            startTimeout()
        }
    }

    /**
     * This is left empty so the back key cannot close the dialog. Because touches outside are also
     * ignored, only the dismiss paths close it.
     */
    override fun onBackPressed() {
    }

    companion object {
        /**
         * AdInfoSubscriber uses this to start the second request, because loadAdConfig is private.
         */
        fun retryLoad(dialog: LoadingDialog) {
            dialog.loadAdConfig()
        }
    }
}
