/*
 * Filter options: year and order lists plus channels, each with its own nullable type and region
 * lists.
 */
package com.zalratec.vmnovel.data.entity

class FilterConfBean : BaseBean() {
    var channel: List<Channel>? = null
    var year: List<FilterItemBean>? = null
    var order: List<FilterItemBean>? = null

    class Channel {
        var id: String = ""
        var name: String = ""
        var type: List<FilterItemBean>? = null
        var region: List<FilterItemBean>? = null
    }
}
