package com.zalratec.vmnovel.ui.activity.userHome

import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.b.e
import kotlinx.android.synthetic.main.at_recommend.*

class RefreshListener(val activity: UserHomeAt) : e {

    override fun b(refreshLayout: j) {
        activity.bl_mRefresh.n(true)
    }

    // Requests the page after m_curPage. m_curPage itself moves only when that page returns items.
    override fun a(refreshLayout: j) {
        MLog.e("onLoadMore")
        activity.loadData(true, activity.m_curPage + 1)
    }
}
