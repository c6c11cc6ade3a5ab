/*
 * Handles each page result of the classify filter query for ClassifyFragment. It merges the page
 * into the fragment's result list, pushes that list to the adapter, drives the SmartRefreshLayout
 * load-more state and advances the page counter. Both onSuccess and onFail clear the adapter's
 * loading flag, and ClassifyTabListener checks that flag before it accepts a new filter.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FilterListBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class ClassifyListObserver(private val fragment: ClassifyFragment) : SimpleObserver<FilterListBean>() {
    override fun getClassType(): Class<FilterListBean> = FilterListBean::class.java
    override fun onSuccess(t: FilterListBean) {
        super.onSuccess(t)
        // An empty data list marks the end of results. The footer is added and curPage is not
        // advanced. A null data list throws here. A first page replaces the old videos even when empty.
        fragment.initList(t)
        fragment.itemAdp!!.replaceData(fragment.resultList)
        if (!t.data!!.isEmpty()) {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(true)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setNoMoreData(false)
            // Page 1 comes from a fresh filter, not from a load-more gesture, so only later pages
            // close the load-more spinner.
            if(fragment.curPage > 1){
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMore()
            }
            // curPage now names the next page to request; for example, after page 1 loads it
            // becomes 2.
            fragment.curPage += 1
        } else {
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMoreWithNoMoreData()
            fragment.itemAdp!!.addFooterView(fragment.footerView!!)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
        }
        // The flag is cleared last, so filter taps stay ignored until the list has been updated.
        fragment.itemAdp!!.isLoadingDataStatus = false
    }

    override fun onFail(reason: String, integer: Int?) {
        super.onFail(reason, integer)
        fragment.itemAdp!!.isLoadingDataStatus = false
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).finishLoadMoreWithNoMoreData()//刷新失败
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }
}
