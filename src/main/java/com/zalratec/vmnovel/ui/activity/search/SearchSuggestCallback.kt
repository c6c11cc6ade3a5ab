/*
 * Handles an autocomplete response only while this object is still the activity's suggestCallback,
 * and drops stale responses. An empty input field at arrival clears the suggestions by passing
 * null; otherwise the response data goes to SearchAt7.handleSuggestList. Failures show a toast.
 * onFinish still hides progress, even for a stale response.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.text.TextUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SearchSuggestResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils

class SearchSuggestCallback(internal val activity: SearchAt7) : SimpleObserver<SearchSuggestResp>() {
    override fun onSuccess(autoCompleteResp: SearchSuggestResp) {
        // A search or a newer suggest request has been made since this one was sent.
        if (activity.suggestCallback !== this) return
        // The field is read again here to cover a user who cleared the input while the request was
        // in flight.
        if (TextUtils.isEmpty(activity.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString())) {
            SearchAt7.handleSuggestList(activity, null)
        } else {
            SearchAt7.handleSuggestList(activity, autoCompleteResp.data)
        }
    }

    override fun getClassType(): Class<SearchSuggestResp> {
        return SearchSuggestResp::class.java
    }

    override fun onFail(reason: String, code: Int?) {
        ToastUtils.showToast("网络异常")
    }

    override fun onFinish(success: Boolean, data: SearchSuggestResp?, e: Throwable?) {
        super.onFinish(success, data, e)
        activity.hideProgress()
    }
}
