/*
 * Filtered results as a nullable VideoBean list on top of BaseBean's code.
 */
package com.zalratec.vmnovel.data.entity

class FilterListBean : BaseBean() {
    var data: List<VideoBean>? = null
}
