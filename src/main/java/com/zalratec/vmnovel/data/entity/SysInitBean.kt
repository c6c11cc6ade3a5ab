/*
 * Nullable cc, up and navs parts; in Cc only host_main and both static hosts may be null, the
 * others default to empty or 0.
 */
package com.zalratec.vmnovel.data.entity

class SysInitBean : BaseBean() {
    var cc: Cc? = null
    var up: SysInitBeanUP? = null
    var navs: List<SysInitBeanNavItem>? = null

    class Cc {
        var i_key: Int = 0
        var host_main: String? = null
        var host_static_a: String? = null
        var host_static_b: String? = null
        var host_ads: String = ""
        var url_fx: String = ""
        var url_ldy: String = ""
        var pp: Int = 0
    }
}
