/*
 * Recommendation response: a nullable VideoBean list plus BaseBean's code and msg.
 */
package com.zalratec.vmnovel.data.entity

class RecommendResp : BaseBean() {
    var data: List<VideoBean>? = null
}
