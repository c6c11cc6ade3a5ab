/*
 * Receives the hot-search response. On success it is handed to SearchAt7.handleHotResp, on failure
 * a network-error toast appears, and either way the progress indicator is hidden when the request
 * finishes.
 */
package com.zalratec.vmnovel.ui.activity.search

import com.zalratec.vmnovel.data.entity.SearchHotResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.ToastUtils

class SearchHotCallback(internal val activity: SearchAt7) : SimpleObserver<SearchHotResp>() {
    override fun onSuccess(hotResp: SearchHotResp) {
        SearchAt7.handleHotResp(activity, hotResp)
    }

    /**
     * Tells SimpleObserver which response type this observer expects.
     */
    override fun getClassType(): Class<SearchHotResp> {
        return SearchHotResp::class.java
    }

    override fun onFail(reason: String, code: Int?) = ToastUtils.showToast("网络异常")

    override fun onFinish(success: Boolean, data: SearchHotResp?, e: Throwable?) {
        // hideProgress runs only after the base class's onFinish has completed.
        super.onFinish(success, data, e)
        activity.hideProgress()
    }
}
