/*
 * Click listener that calls the fragment's showComment and ignores which view was clicked.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View

class OnCommentClickListener(private val fragment: VideoDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showComment()
    }
}
