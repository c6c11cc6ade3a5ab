/*
 * Topic list response; each Topic has a block_id plus name, intro and cover text.
 */
package com.zalratec.vmnovel.data.entity

class TopicBean : BaseBean() {
    var data: List<Topic>? = null

    class Topic {
        var block_id: Int = 0
        var name: String = ""
        var intro: String = ""
        var cover: String = ""
    }
}
