/*
 * Version info: the numbers default to 0; url and intro may be null.
 */
package com.zalratec.vmnovel.data.entity

class SysInitBeanUP {
    var new_version: Int = 0
    var new_version_name: String = ""
    var force_version: Int = 0
    var url: String? = null
    var intro: String? = null
}
