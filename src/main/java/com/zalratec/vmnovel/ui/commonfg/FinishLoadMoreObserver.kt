/*
 * Ends the load-more animation of a SmartRefreshLayout whenever the observed event fires, ignoring
 * the Boolean value; the cast throws for any other view.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.view.View
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 完成加载更多
 */
class FinishLoadMoreObserver(private val view: View) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        val refreshLayout: SmartRefreshLayout = view as SmartRefreshLayout
        refreshLayout.finishLoadMore()
    }

}
