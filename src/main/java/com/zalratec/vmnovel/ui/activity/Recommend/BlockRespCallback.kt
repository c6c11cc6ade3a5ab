/*
 * Handles one page of block results for RecommendAt. A non-empty page re-enables load-more,
 * advances the page counter only for load-more requests, and appends entries through initBlock. An
 * empty page ends paging and adds a bottom-line footer. Either way, the adapter is then reset to
 * the activity's shared resultList, and onFinish closes the loading indicator.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * pageNumber is the page that was requested. It becomes m_curPage only after that page returns
 * data, so a page that fails or comes back empty is requested again next time.
 */
class BlockRespCallback(internal val activity: RecommendAt, internal val isPageLoad: Boolean, internal val pageNumber: Int) : SimpleObserver<BlockResp>() {
    override fun onSuccess(res: BlockResp) {
        if (res.data!!.isNotEmpty()) {
            activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(true)
            if (isPageLoad) {
                activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore()
                activity!!.m_curPage = pageNumber
            }
            activity!!.initBlock(res)
        } else {
            activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore()
            activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMoreWithNoMoreData()
            var footView = LayoutInflater.from(activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).getContext())
                    .inflate(R.layout.vw_footer_bottomline, null)
            activity!!.itemAdp!!.addFooterView(footView)

            activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(false)
        }
        // This runs on both branches, so after any successful response the adapter shows the full
        // accumulated resultList.
        activity!!.itemAdp!!.replaceData(activity!!.resultList)
    }

    override fun getClassType(): Class<BlockResp> = BlockResp::class.java

    override fun onFail(reason: String, code: Int?) {
        ToastUtils.showToast("网络异常")
    }

    override fun onFinish(success: Boolean, resp: BlockResp?, throwable: Throwable?) {
        super.onFinish(success, resp, throwable)
        // A failed page also ends the load-more state, so the footer stops and a later load retries.
        if (!success) activity!!.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore(false)
        activity!!.dismissLoading()
    }
}
