package com.zalratec.vmnovel.ui.commonfg

import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class ViewCallback(viewModel: FreshRecyclerViewVM) : BindingConsumer<View> {
    val viewModel: FreshRecyclerViewVM

    init {
        this.viewModel = viewModel
    }

    /**
     * Only a SmartRefreshLayout is wired, which guarantees the casts in the observers.
     * observeForever ignores lifecycle, and each call adds another observer set.
     */
    override fun call(view: View) {
        if (view is SmartRefreshLayout) {
            view.setEnableLoadMore(true);
            viewModel.finishRefresh.observeForever(FinishRefreshObserver(view))
            viewModel.finishLoadMore.observeForever(FinishLoadMoreObserver(view))
            viewModel.hasMoreData.observeForever(HasMoreDataObserver(view))
            view.setOnRefreshLoadMoreListener(RefreshLoadListener(this))
        }
    }
}
