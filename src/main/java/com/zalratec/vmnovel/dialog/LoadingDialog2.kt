/*
 * Full-screen, dimmed loading dialog that drives a task through LoadingCallback. When the view is
 * created, it completes the subscriber and checks the network. It then calls error() to start the
 * work, or, when offline, dismisses and calls cancel(). The caller ends the dialog with
 * setSuccState, which dismisses and calls success(), or with setFailState, which only dismisses.
 * Both of them set finished.
 */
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

class LoadingDialog2(context: Context, subscriber: Subscriber<Boolean>, var finished: Boolean? = false) : Dialog(context) {
    var subscriber: Subscriber<Boolean>? = subscriber
    var hostContext = context
    /**
     * The secondary constructor sets this. While it is null, back presses do nothing and onCreate
     * starts no work.
     */
    var callback: LoadingCallback? = null

    /** success: the work is done; cancel: the user closed the dialog; error: (re)start the work. */
    interface LoadingCallback {
        fun success()
        fun cancel()
        fun error()
    }

    constructor(context: Context, callback: LoadingCallback) : this(context, EmptyBooleanSubscriber()) {
        this.callback = callback
    }
    override fun onBackPressed() {
        if (callback != null) {
            callback!!.cancel()
            dismiss()
        }
    }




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



        notifyCompleted()


        // hostContext must be an Activity, because this cast throws otherwise.
        if (!NetworkUtils.isNetworkAvailable(hostContext as Activity)) {
            ToastUtils.showLongToast("网络异常，请检查你的网络！")
            dismiss()
            callback?.cancel()
            return
        }
        callback?.error()
    }

    fun setFailState() {
        finishAndDismiss()
    }

    fun setSuccState() {
        finishAndDismiss()
        callback?.success()
    }

    fun finishAndDismiss() {
        finished = true
        this.dismiss()
    }


    /**
     * Runs ac on the progress bar's view queue after l milliseconds, 500 by default. onCreate must
     * have set the layout first, or findViewById finds no bar.
     */
    fun postDelayedAction(ac: Runnable, l: Long = 500) {
        findViewById<ProgressBar>(R.id.pro_bar).postDelayed(ac, l)
    }
}
