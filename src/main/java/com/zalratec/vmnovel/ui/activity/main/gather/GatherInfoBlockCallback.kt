package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * isPageLoad true marks a next-page request. Only then is curPage advanced to page.
 */
class GatherInfoBlockCallback(private val activity: GatherInfoAt, private val isPageLoad: Boolean, private val page: Int) : SimpleObserver<BlockResp>() {
    override fun onSuccess(resp: BlockResp) {
        // Throws if data is null. curPage is set before initBlock runs.
        if (resp.data!!.isNotEmpty()) {
            activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(true)
            if (isPageLoad) {
                activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore()
                activity.curPage = page
            }
            activity.initBlock(resp)
        } else {
            // An empty page ends the list. Every empty response adds another bottom-line footer.
            activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore()
            activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMoreWithNoMoreData()

            val footer = LayoutInflater.from(activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).context).inflate(R.layout.vw_footer_bottomline, null)
            activity.itemAdp!!.addFooterView(footer)

            // 再将mRefreshLayout的内容加载更多功能关闭，
            activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(false)
        }

        // Runs in both branches so the adapter reflects resultList.
        activity.itemAdp!!.replaceData(activity.resultList)
    }

    override fun getClassType(): Class<BlockResp> = BlockResp::class.java

    /**
     * A failure only shows a toast and leaves curPage unchanged; onFinish ends the load-more state.
     */
    override fun onFail(reason: String, integer: Int?) {
        ToastUtils.showToast("网络异常")
    }

    /**
     * Hides the loading view whatever isSuccess is. A failed page also ends the load-more state, so
     * a later load retries it.
     */
    override fun onFinish(isSuccess: Boolean, resp: BlockResp?, error: Throwable?) {
        super.onFinish(isSuccess, resp, error)
        if (!isSuccess) activity.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).finishLoadMore(false)
        activity.hideLoading()
    }
}
