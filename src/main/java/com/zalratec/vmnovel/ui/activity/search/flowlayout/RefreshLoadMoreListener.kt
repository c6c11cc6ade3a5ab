/*
 * Passes the refresh layout's gestures to the search fragment. Load-more asks for the page after
 * fragment.page, and refresh only turns load-more back on.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RefreshLoadMoreListener(private val fragment: SearchResultFg) : OnRefreshLoadMoreListener {
    // loads the next page
    override fun onLoadMore(refreshLayout: RefreshLayout)  {
        MLog.e("onLoadMore")
        // fragment.page moves forward only once a requested page comes back with videos. For
        // example, at page 2 this asks for 3, and page stays 2 until that reply holds results.
        fragment.requestSearch(true,fragment.page+1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true) }
}
