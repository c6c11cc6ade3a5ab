/*
 * Handles the response to a search for keyword. If the input field is empty by the time the
 * response arrives, results are cleared by passing null. Otherwise ScrollAndShowRunnable is posted
 * with a 200 ms delay to scroll the list to its top and show the response. Failures show a
 * network-error toast, and progress is hidden when the request finishes.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.text.TextUtils
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchResultResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils

class SearchResultCallback(internal val activity: SearchAt7, internal val keyword: String) : SimpleObserver<SearchResultResp>() {
    override fun onSuccess(searchResultResp: SearchResultResp) {
        // The field is checked when the response arrives, not when the request was sent. A user
        // who cleared the input in the meantime therefore sees no results.
        if (TextUtils.isEmpty(activity.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString())) {
            SearchAt7.handleSearchResult(activity, null, keyword)
        } else {
            // View.postDelayed runs the runnable on the main thread after 200 ms. history_layout
            // is used only as the view to post through.
            activity.findViewById<LinearLayout>(R.id.history_layout).postDelayed(ScrollAndShowRunnable(this, searchResultResp), 200)
        }
    }

    override fun getClassType(): Class<SearchResultResp> {
        return SearchResultResp::class.java
    }

    override fun onFail(reason: String, code: Int?) {
        ToastUtils.showToast("网络异常")
    }

    override fun onFinish(success: Boolean, data: SearchResultResp?, e: Throwable?) {
        super.onFinish(success, data, e)
        activity.hideProgress()
    }
}
