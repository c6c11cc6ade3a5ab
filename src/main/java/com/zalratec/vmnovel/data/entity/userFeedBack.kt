/*
 * Feedback list; each fb entry has ctg and msg text, plus a nullable create_time and reply.
 */
package com.zalratec.vmnovel.data.entity

class userFeedBack : BaseBean() {
    var data: List<fb>? = null

    class fb {
        var ctg: String = ""
        var msg: String = ""
        var create_time: Int? = null
        var reply: String? = null
    }
}
