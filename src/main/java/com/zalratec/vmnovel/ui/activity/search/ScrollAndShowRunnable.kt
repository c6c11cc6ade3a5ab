/*
 * SearchResultCallback runs this after a delay. It resets the result list to its top, then passes
 * the response and keyword to SearchAt7.handleSearchResult.
 */
package com.zalratec.vmnovel.ui.activity.search

import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchResultResp

internal class ScrollAndShowRunnable(private val parent: SearchResultCallback, private val resultResp: SearchResultResp) : Runnable {
    override fun run() {
        // Scrolling first makes the new results appear from the first item, not at the old scroll
        // offset.
        parent.activity.findViewById<RecyclerView>(R.id.mRstRv).scrollToPosition(0)
        SearchAt7.handleSearchResult(parent.activity, resultResp, parent.keyword)
    }
}
