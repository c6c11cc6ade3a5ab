/*
 * Takes one search-page reply for SearchResultFg and updates its list and load-more state. A page
 * with videos is appended to items and turns load-more on, and for a load-more request it also
 * ends the loading state and records the page number. An empty page or a failure ends paging: the
 * layout is marked as having no more data, a bottom-line footer is added and load-more is turned
 * off. Both paths return early once the fragment's view is gone.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchResultObserver(private val fragment: SearchResultFg, private val refresh: Boolean, private val page: Int) : SimpleObserver<SearchResultResp>() {
    override fun onSuccess(t: SearchResultResp) {
        // The page was removed (a new search or the screen closed) before its reply came.
        if (fragment.view == null) return




        if (t.video_list!!.isNotEmpty()) {
            fragment.addResults(t)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true)
            // refresh is true only for load-more requests. The first page leaves page at 1 and has
            // no loading state to finish.
            if (refresh){
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMore()
                fragment.page = page
            }
        } else {
            // 否然没数据
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMore()
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMoreWithNoMoreData()


            val vwBottomLine = LayoutInflater.from(fragment.context).inflate(R.layout.vw_footer_bottomline, null)
            fragment.adapter!!.addFooterView(vwBottomLine)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(false)
        }
        // Runs on both paths, so rows appended by addResults are shown.
        fragment.adapter!!.replaceData(fragment.items)



    }

    override fun getClassType() = SearchResultResp::class.java
    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        // Checked after super.onFail, so the base failure handling still runs when the view is
        // gone.
        if (fragment.view == null) return
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).finishLoadMoreWithNoMoreData()
        val vwBottomLine = LayoutInflater.from(fragment.context).inflate(R.layout.vw_footer_bottomline, null)
        fragment.adapter!!.addFooterView(vwBottomLine)
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(false)

        MLog.e("SearchResultFg onFail code :" + code, reason)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }
}
