package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.LayoutInflater
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.NavBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * page is passed to setPage and used as the log tag.
 */
class NavDataCallback(private val fragment: ClassicOtherFragment, private val isLoadMore:Boolean, private val page:Int) : SimpleObserver<NavBean>() {
    override fun onSuccess(t: NavBean) {
        super.onSuccess(t)
        // Banners are added only on a load that is not a load-more; a null banner throws here.
        if (!isLoadMore) {
            fragment.addBanners(t.banner!!)
        }
        if (isLoadMore) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
        }
        // A null block_list throws. An empty list ends paging: the bottom-line footer is added and
        // setEnableLoadMore(false) is called.
        if (t.block_list!!.isNotEmpty()) {
            fragment.addBlocks(t.block_list!!)
            fragment.page = page
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMoreWithNoMoreData()
            // Inflated with no parent; setFooterView attaches it in place of an earlier bottom line.
            val view = LayoutInflater.from(fragment.context).inflate(R.layout.vw_footer_bottomline, null)
            fragment.adapter!!.setFooterView(view)

            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
        }
        // Runs in both branches, so the adapter always shows fragment.items after this response.
        fragment.adapter!!.replaceData(fragment.items)

    }

    override fun getClassType(): Class<NavBean> {
        return NavBean::class.java
    }

    override fun onFail(reason: String, integer: Int?) {
        super.onFail(reason, integer)
        // A failed page ends the load-more state, so a later load retries it.
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore(false)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("其他：" + page + "：", reason)
    }
}
