/*
 * Sizes grid items by resourceFrom: ClassifyFg2Child items span one of three columns, so three
 * share a row, and any other tag spans all three, one item per row.
 */
package com.zalratec.vmnovel.ui.commonfg

import androidx.recyclerview.widget.GridLayoutManager

class BookSpanSizeLookup(private val viewModel: FreshRecyclerViewVM) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if(viewModel.resourceFrom == "ClassifyFg2Child"){
            1
        }else{
            3
        }
    }
}
