/*
 * Shows the topic list as a one-column grid and loads it a page at a time. initView binds the
 * adapter to resultList, installs the span lookup and the refresh listener, leaves load-more off,
 * and then asks for page 1. Each loadData call passes its page to a TopicLoadCallback, which
 * appends rows through loadItem, updates curPage and pushes resultList back into the adapter. The
 * adapter, the span lookup and the callback all share resultList.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.TopicBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import kotlinx.android.synthetic.main.gather_fg.*

/**
 * 专题
 * @property curPage Int
 * @property itemAdp GatherFgViewAdp?
 */
@SuppressLint("ValidFragment")
class GatherFragment(): LazyLoadFragment() {

    // Holds the last page that came back with data; load-more asks for curPage + 1, so after page
    // 1 it asks for page 2.
    var curPage = 1

    var itemAdp: GatherFgViewAdp? = null

    internal val resultList: MutableList<GatherResultEntity> = ArrayList()

    override fun lazyLoad() {

    }

    override fun setContentView(): Int {
        return R.layout.gather_fg
    }

    override fun initView() {

        mRecyclerView.isNestedScrollingEnabled = true

        val layoutManager = GridLayoutManager(context, 1)

        mRecyclerView.layoutManager = layoutManager
        itemAdp = GatherFgViewAdp(this, resultList)
        mRecyclerView.adapter = itemAdp

        itemAdp?.setGridSpanSizeLookup(GatherSpanSizeLookup(this))

        mRefresh.setOnRefreshLoadMoreListener(GatherRefreshListener(this))
        mRefresh.setEnableLoadMore(false)
        loadData(false, 1)
    }

    fun loadData(isPageLoad:Boolean, pn: Int) {
        BookApi.getInstance().TopicList(pn).subscribe(TopicLoadCallback(this, isPageLoad, pn))
    }

    // Appends and never clears: it adds one default-type row per topic, with block_id stored as
    // text.
    fun loadItem(bean: TopicBean) {
        bean.data!!.forEach {
            val entity = GatherResultEntity(GatherResultEntity.getDefaultItemType())
            entity.cover = it.cover
            entity.name = it.name
            entity.intro = it.intro
            entity.blockId = it.block_id.toString()
            resultList.add(entity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(text: String): GatherFragment {
            val fragment = GatherFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }

    }
}
