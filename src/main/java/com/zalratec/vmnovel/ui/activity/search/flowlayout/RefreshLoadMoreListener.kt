package com.zalratec.vmnovel.ui.activity.search.flowlayout

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e

class RefreshLoadMoreListener(private val fragment: SearchResultFg) : e {
    // loads the next page
    override fun a(refreshLayout: j)  {
        MLog.e("onLoadMore")
        // fragment.page is not advanced here; it only takes this value once the observer gets a
        // non-empty result.
        fragment.requestSearch(true,fragment.page+1)
    }

    override fun b(refreshLayout: j) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).n(true) }
}
