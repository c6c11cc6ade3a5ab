/*
 * Handles one topic-list response for GatherFragment and carries the requested page and whether
 * the request came from load-more. Topics are appended and the page becomes curPage. An empty page
 * or a 404 failure marks that there is no more data, adds the bottom-line footer and turns
 * load-more off. Every success ends by replacing the adapter's data with the whole resultList.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.TopicBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import kotlinx.android.synthetic.main.gather_fg.*

class TopicLoadCallback(private val fragment: GatherFragment, private val isPageLoad: Boolean, private val page: Int) : SimpleObserver<TopicBean>() {

    override fun onSuccess(resp: TopicBean) {
        super.onSuccess(resp)

        // Only the first page turns load-more on; initView leaves it off until then.
        if(!isPageLoad){
            fragment.mRefresh.setEnableLoadMore(true)
        }

        resp.data!!.let {
            if (it.isNotEmpty()) {
                fragment.loadItem(resp)
                // For example, page 3 with ten topics adds ten rows and sets curPage to 3, so the
                // next load-more asks for page 4.
                fragment.curPage = page
                fragment.mRefresh.finishLoadMore()
            } else {
                fragment.mRefresh.finishLoadMoreWithNoMoreData()
                val footer = LayoutInflater.from(fragment.context).inflate(R.layout.vw_footer_bottomline, null)
                fragment.itemAdp!!.setFooterView(footer)

                // 再将mRefreshLayout的内容加载更多功能关闭，
                fragment.mRefresh.setEnableLoadMore(false)
            }

        }

        fragment.itemAdp!!.replaceData(fragment.resultList)

    }

    override fun getClassType(): Class<TopicBean> = TopicBean::class.java

    override fun onFail(reason: String, integer: Int?) {
        super.onFail(reason, integer)
        MLog.e("推荐onFail$reason", integer)
        // A null code counts as 0, so it takes the retry branch.
        if (integer?:0 == 404) {
            fragment.mRefresh.finishLoadMoreWithNoMoreData()
            val footer = LayoutInflater.from(fragment.context).inflate(R.layout.vw_footer_bottomline, null)
            fragment.itemAdp!!.setFooterView(footer)

            // 再将mRefreshLayout的内容加载更多功能关闭，
            fragment.mRefresh.setEnableLoadMore(false)
        } else {
            // Any other failure ends the load-more state, so a later load retries the page.
            fragment.mRefresh.finishLoadMore(false)
        }
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("推荐onJsonData：$page：", reason)
    }

}
