/*
 * One nav entry: nav_id and tpl_id default to 0, name to empty text.
 */
package com.zalratec.vmnovel.data.entity

class SysInitBeanNavItem {
    var nav_id: Int = 0
    var name: String = ""
    var tpl_id: Int = 0
}
