/*
 * Wraps typed data; success means code 200 or 10000, so the default 0 fails.
 */
package com.zalratec.vmnovel.data.entity

class BaseEntity<T> : BaseBean() {
    var data: T? = null

    fun isSuccess(): Boolean = code == 200 || code == 10000
}
