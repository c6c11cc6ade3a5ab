/*
 * Maps SmartRefreshLayout gestures to loads. Load-more requests the page after page_index without
 * changing it, while refresh resets page_index to 1 and reloads the first page.
 */
package com.zalratec.vmnovel.ui.commonfg

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RefreshLoadListener(private val binder: ViewCallback) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        binder.viewModel.loadData(binder.viewModel.page_index + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        binder.viewModel.page_index = 1
        binder.viewModel.loadData(binder.viewModel.page_index)
    }

}
