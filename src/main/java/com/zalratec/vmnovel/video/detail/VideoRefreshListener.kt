/*
 * Reacts to pull gestures on the download screen without touching its data.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class VideoRefreshListener(private val fragment: VideoDownloadFragment) : OnRefreshLoadMoreListener {
    /**
     * onLoadMore only logs, and onRefresh loads no data. Neither one changes the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MLog.e("onLoadMore")
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is found through requireView rather than the refreshLayout argument, so this
        // throws IllegalStateException if the fragment's view is gone.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true)
    }
}
