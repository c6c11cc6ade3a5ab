/*
 * Shows a loading dialog whose subscriber, on onNext, plays a rewarded video from the chosen ad
 * merchant. The reward callback saves a buff number, passes the ad status to method, then
 * force-dismisses the dialog.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import rx.Subscriber

/**
 * Acts as an (Int) -> Int function whose code argument is never read.
 */
class AdLoadLambda(private val holder: VideoDownloadFragment.EpisodeViewHolder, private val method: (status: Int) -> Int) : (Int) -> Int {
    override fun invoke(code: Int): Int {
        var dialog: LoadingDialog? = null
        var merchant = FunUtils.getCurAdMerchant("cache")
        when {
            merchant == AppConfig.gdt && !AdManagerGDT.isInit() ->
                merchant = FunUtils.getCurAdMerchant("cache")
        }
        dialog = LoadingDialog(holder.fragment.getHostActivity(), object : Subscriber<Boolean>() {
            override fun onNext(b: Boolean?) {
                AdManager.showVideo(dialog!!, merchant, "REWARD", holder.fragment.getHostActivity()) {
                    FunUtils.saveBuffNumber()
                    method(it)
                    dialog!!.forceDismiss()
                    return@showVideo 1
                }
            }
            override fun onCompleted() {}
            override fun onError(e: Throwable?) {}
        }, true)
        // show is posted to the UI thread, so invoke can be called from another thread.
        holder.fragment.getHostActivity().runOnUiThread { dialog!!.show() }
        // Returns 0 at once; method runs only later, when the ad callback fires.
        return 0
    }
}
