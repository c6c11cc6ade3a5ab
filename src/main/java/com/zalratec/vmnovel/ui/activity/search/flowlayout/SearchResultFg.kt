/*
 * Shows search results for a keyword and channel as a one-column list that grows a page at a time.
 * Results are either passed to the constructor or fetched by requestSearch. The reply goes to
 * SearchResultObserver, which appends each page to items through addResults and hands items back
 * to the adapter. items is the list shared by the fragment, the adapter and the observer. page
 * holds the last page number that returned videos. initView creates adapter before sending the
 * first request, because the observer dereferences it.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchResultFg(list: List<VideoBean>? = null) : LazyLoadFragment() {
    var keyword: String? = null
    var videoChannel: String? = null
    /**
     * Last page known to have held videos. It starts at 1, and RefreshLoadMoreListener requests
     * page + 1.
     */
    var page = 1
    var adapter: SearchResultFgAdp? = null
    override fun getLayoutId() = R.layout.fg_rectckervuew
    val items = arrayListOf<SearchResultEntity>()

    init {
        // Each passed video is wrapped as a type-1 entity, the only type the adapter has a layout
        // for. A null list leaves items empty, so initView fetches page 1.
        list?.forEach {
            val item = SearchResultEntity(1)
            item.videoBean = it
            items.add(item)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun initView() {
        // Values set on the fields before this runs are kept. arguments are read only when a field
        // is null or empty, and arguments!! throws if there are none.
        if (keyword.isNullOrEmpty()) keyword = arguments!!.getString("kw")
        if (videoChannel.isNullOrEmpty()) videoChannel = arguments!!.getString("video_channel")

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setNestedScrollingEnabled(true)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context, 1)
        adapter = SearchResultFgAdp(this, items)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setOnRefreshLoadMoreListener(RefreshLoadMoreListener(this))
        // Load-more stays off until there are results to page past.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableRefresh(false)


        // With preloaded results, page 1 is not requested, and page stays 1, so the first
        // load-more asks for page 2.
        if (items.size <= 0){
            requestSearch(false,1)
        }else{
           requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true)
            adapter!!.replaceData(items)
        }
    }

    public fun requestSearch(refresh:Boolean, pageNo: Int) {

        val param = HashMap<String, String?>()
        param["kw"] = keyword
        param["video_channel"] = videoChannel
        // The observer is given pageNo so it can store it in page once this page comes back with
        // videos.
        param["pn"] = pageNo.toString()
        param["p_size"] = "10"
        BookApi.getInstanceStatic()
                .SearchResult(FunUtils.retrofit_post_json(param))
                .subscribe(SearchResultObserver(fragment = this,refresh = refresh,page = pageNo))
    }

    /**
     * Only appends to items. The rows appear when the observer calls replaceData, and a null
     * video_list throws.
     */
    public    fun addResults(resp: SearchResultResp) {
        resp.video_list!!.forEach {
            val item = SearchResultEntity(1)
            item.videoBean = it
            items.add(item)
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
