/*
 * Click listener that calls the fragment's showRecommend, whichever view was tapped.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View

class OnRecommendClickListener(private val fragment: VideoDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showRecommend()
    }
}
