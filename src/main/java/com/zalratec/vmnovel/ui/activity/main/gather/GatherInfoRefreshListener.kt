/*
 * Loads GatherInfoAt's block list a page at a time: load-more asks for page curPage + 1 as a page
 * load, and pull-to-refresh only turns load-more back on.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class GatherInfoRefreshListener(private val activity: GatherInfoAt) : OnRefreshLoadMoreListener {

    // loads the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MLog.e("onLoadMore")
        // curPage moves only after a non-empty page, so an empty or failed request asks for the
        // same number again next time.
        activity.loadData(true, activity.curPage + 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(true)
    }

}
