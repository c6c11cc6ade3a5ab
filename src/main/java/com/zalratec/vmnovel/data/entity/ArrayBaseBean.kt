/*
 * Wraps a generic list in a nullable result field that starts as an empty list.
 */
package com.zalratec.vmnovel.data.entity

class ArrayBaseBean<T> {
    /**
     * Nullable even though it starts empty, so readers should still check for null.
     */
    public var result: ArrayList<T>? = arrayListOf()
}
