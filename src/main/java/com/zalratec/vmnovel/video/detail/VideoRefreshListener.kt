package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e_2

class VideoRefreshListener(private val fragment: VideoDownloadFragment) : e_2 {
    /**
     * a only logs, and b loads no data. Neither one changes the list.
     */
    override fun a(refreshLayout: j) {
        MLog.e("onLoadMore")
    }
    override fun b(refreshLayout: j) {
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).n(true)
    }
}
