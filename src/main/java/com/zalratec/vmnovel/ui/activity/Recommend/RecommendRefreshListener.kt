/*
 * Reacts to the refresh layout's gestures for RecommendAt: a load-more requests the page after
 * m_curPage, and a refresh only re-enables load-more.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class RecommendRefreshListener(internal val activity: RecommendAt) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MLog.e("onLoadMore")
        // m_curPage is not advanced here. BlockRespCallback moves it once the requested page
        // returns data.
        activity!!.loadData(true, activity!!.m_curPage + 1);
    }
}
