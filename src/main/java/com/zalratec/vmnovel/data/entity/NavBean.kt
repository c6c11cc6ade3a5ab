/*
 * Navigation page data: nullable hot, banner and block_list lists over BaseBean.
 */
package com.zalratec.vmnovel.data.entity

class NavBean : BaseBean() {
    var hot: List<NavVideoItemBean>? = null
    var banner: List<NavBannerItemBean>? = null
    var block_list: List<NavBlockBean>? = null
}
