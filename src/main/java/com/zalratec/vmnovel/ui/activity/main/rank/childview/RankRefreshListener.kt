package com.zalratec.vmnovel.ui.activity.main.rank.childview

import com.zalratec.vmnovel.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e_2

class RankRefreshListener(val fragment: RankChildFragment) : e_2 {
    /**
     * Asks for page + 1 with refresh set, so on success the callback stores that number as the
     * current page.
     */
    override fun a(refreshLayout: j) {
        fragment.loadData(true, fragment.page + 1)
    }

    override fun b(refreshLayout: j) {
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).n(true)
    }
}
