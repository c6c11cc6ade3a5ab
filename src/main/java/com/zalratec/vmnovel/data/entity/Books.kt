/*
 * Book carries only chapter_count, exposed as a plain Java field by JvmField, default 0.
 */
package com.zalratec.vmnovel.data.entity

class Books {
    class Book {
        @JvmField
        var chapter_count: Int = 0
    }
}
