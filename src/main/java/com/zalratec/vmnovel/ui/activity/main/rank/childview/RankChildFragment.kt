/*
 * Shows one rank block as a grid of videos with pull-to-refresh and load-more. setupViews builds
 * the layout manager, adapter and span lookup, wires RankRefreshListener, and requests page 1.
 * Every request goes through loadData, whose BlockRespCallback appends to videos, updates page and
 * toggles load-more. The adapter is built on the videos list, and the span lookup and callback
 * read that list by index.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref

@SuppressLint("ValidFragment")
class RankChildFragment() : LazyLoadFragment() {
    /**
     * This is also the adapter's backing list; in this code appendVideos only ever adds to it.
     */
    val videos: MutableList<RankItem> = mutableListOf()

    var adapter: rankChildFgViewAdp? = null
    /**
     * This stays empty until the first loadData call fills it from the block_id argument, and the
     * argument is not read again after that.
     */
    var blockId = ""
    /**
     * Only changed by the block callback after a successful load-more response.
     */
    var page = 1


    override fun getLayoutId(): Int = R.layout.classic_otherfg


    @SuppressLint("ResourceAsColor")
    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(R.color._1d1e21)
        when (FunUtils.getAppID()) {
            "jinglingbfq" -> requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(R.color.transparent)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setNestedScrollingEnabled(true)
        val spanRef: Ref.IntRef = Ref.IntRef()
        spanRef.element = 1
        // With a span count of 1, every item fills a whole row; spanRef carries the same value to
        // the span lookup.
        val manager = GridLayoutManager(context, spanRef.element)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(manager)
        adapter = rankChildFgViewAdp(this@RankChildFragment, videos)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter?.run {
            setGridSpanSizeLookup(ChildSpanSizeLookup(this@RankChildFragment, spanRef))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshLoadMoreListener(RankRefreshListener(this@RankChildFragment))
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
        loadData(false, 1)
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadData(isLoadMore: Boolean, page: Int) {
        if (blockId == "") {
            // This throws if the fragment has no arguments; a missing key becomes the text "null"
            // through toString.
            blockId = arguments!!.getString("block_id").toString()
        }
        BookApi.getInstance().VideoBlock(blockId, page)
                .subscribe(BlockRespCallback(this, isLoadMore, page))
    }

    override fun onUserVisible(lastTime: Int) {
        super.onUserVisible(lastTime)
    }

    fun appendVideos(red: BlockResp) {
        // Each video is wrapped as a type-1 item, which the adapter binds and the span lookup
        // gives one column.
        val data: List<VideoBean> = red.data!!
        for (t in data) {
            val item = RankItem(1)
            item.video = t
            videos.add(item)
        }
    }

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
