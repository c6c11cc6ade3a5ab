/*
 * Shows a refreshable book grid. initData copies block_id and resource_from from the arguments
 * into the view model, gives Rank8Fg a tinted background and installs the grid layout manager.
 * Only the fragment at position 0 loads page 1 at once and marks itself loaded. Other positions
 * rely on lazyLoad, which also requests page 1.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FreshRecyclerViewBinding
import me.goldze.mvvmhabit.base.BaseFragment

class FreshRecyclerViewFg : BaseFragment<FreshRecyclerViewBinding, FreshRecyclerViewVM>() {

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initData() {
        viewModel.typeId = arguments!!.getInt("block_id")
        // A missing resource_from becomes the string "null" through toString. That matches no
        // branch below, so items get full-width spans.
        viewModel.resourceFrom = arguments!!.getString("resource_from").toString()
        when (viewModel.resourceFrom) {
            "Rank8Fg" -> binding.container.setBackgroundResource(R.color.t8color)
            "Rank9Fg" -> {
            }
        }
        viewModel.setRankLayoutManager(binding.recyclerView)
        //第一个页面立即加载数据
        if (arguments!!.getInt("position") == 0) {
            lazyLoad()
            isLoaded = true
        }

    }


    override fun lazyLoad() {
        viewModel.loadData(1)
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.a2f3e71d9181a67b_fg_recyclerview_refresh
    }

    override fun initVariableId(): Int {
        return 2
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
