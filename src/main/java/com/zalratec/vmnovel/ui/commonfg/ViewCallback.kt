package com.zalratec.vmnovel.ui.commonfg

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class ViewCallback(viewModel: FreshRecyclerViewVM) : BindingConsumer<View> {
    val viewModel: FreshRecyclerViewVM

    init {
        this.viewModel = viewModel
    }

    /**
     * Only a SmartRefreshLayout is wired, which guarantees the casts in the observers. They observe
     * for the life of the view's binding owner, so a destroyed view drops them and a rebound view
     * gets its own.
     */
    override fun call(view: View) {
        if (view is SmartRefreshLayout) {
            view.setEnableLoadMore(true);
            val owner = DataBindingUtil.findBinding<ViewDataBinding>(view)!!.lifecycleOwner!!
            viewModel.finishRefresh.observe(owner, FinishRefreshObserver(view))
            viewModel.finishLoadMore.observe(owner, FinishLoadMoreObserver(view))
            viewModel.hasMoreData.observe(owner, HasMoreDataObserver(view))
            view.setOnRefreshLoadMoreListener(RefreshLoadListener(this))
        }
    }
}
