package com.zalratec.vmnovel.ui.activity.main.rank.childview

import com.zalratec.vmnovel.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RankRefreshListener(val fragment: RankChildFragment) : OnRefreshLoadMoreListener {
    /**
     * Asks for page + 1 with isLoadMore set, so on success the callback stores that number as the
     * current page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.loadData(true, fragment.page + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
        // Nothing is requested, so the pull-down ends here; else the layout stays refreshing.
        refreshLayout.finishRefresh()
    }
}
