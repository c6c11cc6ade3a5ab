/*
 * Suggestions kept as a nullable list of NavVideoItemBean under data.
 */
package com.zalratec.vmnovel.data.entity

class SearchSuggestResp : BaseBean() {
    var data: List<NavVideoItemBean>? = null
}
