/*
 * Shared response base: code starts at 0, msg as empty text.
 */
package com.zalratec.vmnovel.data.entity

open class BaseBean {
    var code: Int = 0
    var msg: String = ""
}
