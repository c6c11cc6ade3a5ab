/*
 * Click handler for the ViewPager screen: it moves back only from the second page and leaves any
 * other page as it is, and the comment refresh runs on every click, whichever page was showing.
 */
package com.zalratec.vmnovel.video

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalratec.vmnovel.R

internal class VideoPagerClickListener(private val videoActivity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View) {
        // Returns to page 0 with animation; throws if videoDownloadFg is null.
        if (videoActivity.findViewById<ViewPager>(R.id.viewPager).currentItem == 1) {
            videoActivity.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
        }
        videoActivity.videoDownloadFg!!.refreshComments()
    }
}
