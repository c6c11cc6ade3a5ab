package com.zalratec.vmnovel.ui.activity.main.gather

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.gather_fg.*

class GatherRefreshListener(private val fragment: GatherFragment) : OnRefreshLoadMoreListener {

    // loads the next page
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        // curPage moves only when a page returns data, so after a failed load this asks for the
        // same page again.
        fragment.loadData(true, fragment.curPage+1)

    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        fragment.mRefresh.setEnableLoadMore(true)
        // Nothing is requested, so the pull-down ends here; else the layout stays refreshing.
        refreshlayout.finishRefresh()
    }

}
