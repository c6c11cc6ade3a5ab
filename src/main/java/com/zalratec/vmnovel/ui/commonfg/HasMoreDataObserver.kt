/*
 * Turns the observed flag into SmartRefreshLayout's no-more-data state: true re-enables load-more,
 * false shows that no more data exists, and null is ignored.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.view.View
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 是否有更多数据
 */
class HasMoreDataObserver(private val view: View) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        t?.let {
            val refreshLayout: SmartRefreshLayout = view as SmartRefreshLayout
            refreshLayout.setNoMoreData(!t)
        }
    }
}
