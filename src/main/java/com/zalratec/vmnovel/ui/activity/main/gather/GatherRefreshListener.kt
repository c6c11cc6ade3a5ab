package com.zalratec.vmnovel.ui.activity.main.gather

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e_2
import kotlinx.android.synthetic.main.gather_fg.*

class GatherRefreshListener(private val fragment: GatherFragment) : e_2 {

    // loads the next page
    override fun a(refreshlayout: j) {
        // curPage moves only when a page returns data, so after a failed load this asks for the
        // same page again.
        fragment.loadData(true, fragment.curPage+1)

    }

    override fun b(refreshlayout: j) {
        fragment.mRefresh.n(true)
    }

}
