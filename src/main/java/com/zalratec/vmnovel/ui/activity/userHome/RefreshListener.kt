/*
 * Connects the user home screen's refresh layout to paging: loading more asks the activity for the
 * page after m_curPage.
 */
package com.zalratec.vmnovel.ui.activity.userHome

import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.at_recommend.*

class RefreshListener(val activity: UserHomeAt) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.bl_mRefresh.setEnableLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MLog.e("onLoadMore")
        // m_curPage moves forward only after a non-empty page arrives, so a failed request asks
        // for the same page again.
        activity.loadData(true, activity.m_curPage + 1)
    }
}
