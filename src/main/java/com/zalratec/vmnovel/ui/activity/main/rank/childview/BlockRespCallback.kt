/*
 * Handles the response to one rank-block page request. On success it either shuts off load-more
 * when the page is empty, or appends the videos to the fragment's list, and then hands that list
 * to the adapter. On failure it shows a toast and logs the block id. It reads and writes the
 * fragment's shared state (videos, page, adapter) and its refresh layout, so it needs the
 * fragment's view and adapter to exist when it runs.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BlockRespCallback(val fragment: RankChildFragment,
                        val isLoadMore: Boolean,
                        val page: Int) : SimpleObserver<BlockResp>() {

    override fun onSuccess(res: BlockResp) {
        // A null data field throws here before any view is touched; both branches below end in the
        // same replaceData call.
        val data: List<VideoBean> = res.data!!
            if (data.isEmpty()) {
                // 没有更多数据：显示底线尾部 (set, not added, so a page that comes back empty again after a
                // pull-down keeps one bottom line)
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMoreWithNoMoreData()
                val group = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
                val view = LayoutInflater.from(group.context).inflate(R.layout.vw_footer_bottomline, null)

                fragment.adapter!!.setFooterView(view)
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)

            } else {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
                // The first load passes isLoadMore=false with page 1, so page keeps its starting
                // value of 1.
                if (isLoadMore) {
                    fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
                    // The page number is stored only once the requested page returns videos, so
                    // after an empty or failed page the next load-more asks for the same number
                    // again.
                    fragment.page = page
                }
                fragment.appendVideos(res)
            }
        // This runs for both branches, so an empty page still rebinds the unchanged list under the
        // new footer.
        fragment.adapter!!.replaceData(fragment.videos)
    }

    override fun getClassType(): Class<BlockResp> {
        return BlockResp::class.java
    }

    override fun onFail(reason: String, integer: Int?) {
        ToastUtils.showToast("网络异常")
        // Only the block id is logged; the reason and code are dropped.
        MLog.e("block_id == ", fragment.blockId)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("reason == ", reason)
    }

    override fun onFinish(z: Boolean, resp: BlockResp?, e1: Throwable?) {
        super.onFinish(z, resp, e1)
        // A failed page ends the load-more state, so a later load retries it.
        if (!z) fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore(false)
    }
}
