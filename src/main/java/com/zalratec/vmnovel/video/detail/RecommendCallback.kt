/*
 * Observer for the related-recommendation request. On success it passes the parsed RecommendResp
 * to the fragment, and on failure it passes null, so initRecommend runs in both cases. Each
 * override runs the base handling first.
 */
package com.zalratec.vmnovel.video.detail

import com.zalratec.vmnovel.data.entity.RecommendResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog

class RecommendCallback(private val fragment: VideoDownloadFragment) :
    SimpleObserver<RecommendResp>() {

    override fun onSuccess(t: RecommendResp) {
        super.onSuccess(t)
        fragment.initRecommend(t)
    }

    /**
     * Tells the base observer which class to parse the response into.
     */
    override fun getClassType(): Class<RecommendResp> =
        RecommendResp::class.java

    override fun onFail(reason: String, errcode: Int?) {
        super.onFail(reason, errcode)
        fragment.initRecommend(null)
        MLog.e("获取相关推荐 onFail：：", "$reason,$errcode")
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
        MLog.e("获取相关推荐：：", reason)
    }
}
