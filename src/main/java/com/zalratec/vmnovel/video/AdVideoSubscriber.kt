/*
 * Handles the result of an ad-config load for the video screen. When showAd is set, it passes the
 * loading dialog, the merchant value and a CacheResultLambda to AdManager.showVideo for a reward
 * video. Otherwise, and also on error, it hides the loading layout and shows the lock layout and
 * back button. The dialog and merchant are read through Ref holders, so their elements must be set
 * before onNext runs.
 */
package com.zalratec.vmnovel.video

import android.view.View
import android.widget.FrameLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.manager.AdManager
import kotlin.jvm.internal.Ref
import rx.Subscriber

class AdVideoSubscriber(internal var videoAt: VideoAt, internal var showAd: Boolean, internal var dialogRef: Ref.ObjectRef<LoadingDialog>, var merchantRef: Ref.ObjectRef<String>) : Subscriber<Boolean>() {

    override fun onCompleted() {}

    /**
     * On error the dialog is not dismissed here. Only the three layouts are toggled.
     */
    override fun onError(e: Throwable?) {
        videoAt.findViewById<FrameLayout>(R.id.load_video_status_layout).visibility = View.GONE
        videoAt.findViewById<FrameLayout>(R.id.player_lock_layout).visibility = View.VISIBLE
        videoAt.findViewById<FrameLayout>(R.id.btn_back).visibility = View.VISIBLE
    }

    /**
     * adConfigLoaded is ignored. With showAd, dismissal is left to CacheResultLambda;
     * otherwise it happens here with the controls restored.
     */
    override fun onNext(adConfigLoaded: Boolean?) {
        if (showAd) {
            AdManager.showVideo(dialogRef.element!!, merchantRef.element, "REWARD", this.videoAt, CacheResultLambda(this))

        } else {
            dialogRef.element!!.forceDismiss()
            videoAt.findViewById<FrameLayout>(R.id.load_video_status_layout).visibility = View.GONE
            videoAt.findViewById<FrameLayout>(R.id.player_lock_layout).visibility = View.VISIBLE
            videoAt.findViewById<FrameLayout>(R.id.btn_back).visibility = View.VISIBLE
        }
    }
}
