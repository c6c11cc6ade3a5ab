/*
 * Nullable comment list plus an Int count that starts at 0.
 */
package com.zalratec.vmnovel.data.entity

class CommentResp : BaseBean() {
    var comment_list: List<CommentBean>? = null
    var count: Int = 0
}
