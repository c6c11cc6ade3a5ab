package com.zalratec.vmnovel.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils
import rx.Subscriber

class LoadingDialog2(context: Context, l: Subscriber<Boolean>, var finished: Boolean? = false) : Dialog(context) {
    var subscriber: Subscriber<Boolean>? = l
    var hostContext = context
    private var callback: LoadingCallback? = null

    /** The steps of a load that runs behind the dialog: error() starts it once the dialog is up. */
    interface LoadingCallback {
        fun success()
        fun cancel()
        fun error()
    }

    constructor(context: Context, callback: LoadingCallback) : this(context, CallbackSubscriber(callback)) {
        this.callback = callback
        setOnCancelListener { callback.cancel() }
    }

    private class CallbackSubscriber(val callback: LoadingCallback) : Subscriber<Boolean>() {
        override fun onCompleted() = callback.error()
        override fun onError(e: Throwable?) {}
        override fun onNext(t: Boolean?) {}
    }

    /** The load succeeded: the dialog closes. */
    fun setSuccState() {
        finishAndDismiss()
        callback?.success()
    }

    /** The load failed: the dialog closes. */
    fun setFailState() {
        dismiss()
    }
    /**
     * Back is ignored, and touches outside are disabled below, so only code can close this dialog.
     */
    override fun onBackPressed() {}




    /**
     * Throws if subscriber has been set to null.
     */
    fun notifyCompleted() {
        subscriber!!.onCompleted()
    }


    override fun dismiss() {

        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        window!!.setGravity(Gravity.CENTER)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_loading)
        var lp = window!!.getAttributes()
        lp.dimAmount = 0.4f
        window!!.setAttributes(lp)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)



        // The subscriber is completed as soon as the dialog is created, before the network check.
        notifyCompleted()


        // hostContext must be an Activity, or this cast throws.
        if (!NetworkUtils.isNetworkAvailable(hostContext as Activity)) {
            ToastUtils.showLongToast("网络异常，请检查你的网络！")
            dismiss()
        }
    }

    fun finishAndDismiss() {
        finished = true
        this.dismiss()
    }


    /**
     * Runs ac after l milliseconds, 500 by default, and needs the layout set so pro_bar is found.
     */
    fun postDelayedAction(ac: Runnable, l: Long = 500) {
        findViewById<ProgressBar>(R.id.pro_bar).postDelayed(ac, l)
    }
}
