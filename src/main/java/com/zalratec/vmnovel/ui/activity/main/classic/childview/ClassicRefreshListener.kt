package com.zalratec.vmnovel.ui.activity.main.classic.childview

import com.zalratec.vmnovel.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ClassicRefreshListener(private val fragment: ClassicOtherFragment):OnRefreshLoadMoreListener {
    // 加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the current one; fragment.page only changes through setPage.
        fragment.loadData(true, fragment.page + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only calls setEnableLoadMore(true) on the refresh view; no data is requested here, so the
        // pull-down ends at once.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
        refreshLayout.finishRefresh()
    }
}
