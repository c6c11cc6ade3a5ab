/*
 * Holds a single bookId, an Int that starts at 0.
 */
package com.zalratec.vmnovel.data.entity.support

class BookCacheRecord {
    var bookId: Int = 0
}
