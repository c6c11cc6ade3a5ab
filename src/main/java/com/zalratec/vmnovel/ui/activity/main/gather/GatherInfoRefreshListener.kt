package com.zalratec.vmnovel.ui.activity.main.gather

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e_2

class GatherInfoRefreshListener(private val activity: GatherInfoAt) : e_2 {

    // loads the next page
    override fun a(refreshLayout: j) {
        MLog.e("onLoadMore")
        // Passes true so GatherInfoBlockCallback stores the page in curPage. Otherwise the same
        // page would be requested each time.
        activity.loadData(true, activity.curPage + 1)
    }

    override fun b(refreshLayout: j) {
        activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).n(true)
    }

}
