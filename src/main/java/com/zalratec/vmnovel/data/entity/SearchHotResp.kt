/*
 * Wraps a nullable list of hot-search groups over BaseBean's code and msg.
 */
package com.zalratec.vmnovel.data.entity

class SearchHotResp : BaseBean() {
    var data: List<SearchHotItemResp>? = null
}
