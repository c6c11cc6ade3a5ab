/*
 * Handles the feedback history response. On success it stores the returned list on the activity
 * and closes the loading dialog, then sets up the list view with a single-column layout manager
 * and a new adapter. On failure it only closes the dialog. The adapter reaches the list through
 * this observer's activity, so the two share that field.
 */
package com.zalratec.vmnovel.ui.activity.Feedback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.userFeedBack
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.dialog.LoadingDialog2

class FeedbackHistoryObserver(val historyAt: FeedbackHistoryAt, private val loadingDialog: LoadingDialog2) : SimpleObserver<userFeedBack>() {
    override fun getClassType(): Class<userFeedBack> {
        return userFeedBack::class.java
    }

    override fun onJsonData(s: String) {
        super.onJsonData(s)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)

        loadingDialog.finishAndDismiss()
    }

    override fun onSuccess(t: userFeedBack) {
        super.onSuccess(t)

        // This must happen before the adapter below is created, because the adapter reads this
        // field and throws if it is still null.
        historyAt.feedbackList = t.data

        loadingDialog.finishAndDismiss()


        // A one-column vertical grid lays items out as a plain list.
        historyAt.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = (GridLayoutManager(historyAt, 1, GridLayoutManager.VERTICAL, false))
        historyAt.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = (FeedbackHistoryAdapter(this))

    }
}
