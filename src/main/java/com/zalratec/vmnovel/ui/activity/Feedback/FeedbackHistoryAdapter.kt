/*
 * Shows the history screen's feedback list in a RecyclerView, reading the list through the
 * observer's activity each time it counts or binds a row. The list must already be set when the
 * adapter is attached, or the !! throws.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

class FeedbackHistoryAdapter(val owner: FeedbackHistoryObserver) : RecyclerView.Adapter<FeedbackHistoryAt.FeedbackHistoryViewHolder>() {

    override fun onBindViewHolder(viewHolder: FeedbackHistoryAt.FeedbackHistoryViewHolder, position: Int) {
        val data = owner.historyAt.feedbackList!![position]
        viewHolder.bind(data,position)
    }

    override fun getItemCount(): Int {
        return owner.historyAt.feedbackList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FeedbackHistoryAt.FeedbackHistoryViewHolder {
        // With a null parent, the layout params declared on the item's root view are not applied.
        val inflate = owner.historyAt.layoutInflater.inflate(R.layout.it_jilu_item, null)
        return owner.historyAt.FeedbackHistoryViewHolder(inflate)
    }
}
