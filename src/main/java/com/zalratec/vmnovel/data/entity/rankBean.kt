/*
 * Rank response holding a nullable list of VideoTopicBean entries under data.
 */
package com.zalratec.vmnovel.data.entity

class rankBean : BaseBean() {
    var data: List<VideoTopicBean>? = null
}
