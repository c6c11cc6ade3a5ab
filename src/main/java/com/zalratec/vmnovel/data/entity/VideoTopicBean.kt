/*
 * A block_id, default 0, with a name that starts as empty text.
 */
package com.zalratec.vmnovel.data.entity

class VideoTopicBean {
    var block_id: Int = 0
    var name: String = ""
}
