package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.support.BookCacheRecord

/** Records of books cached by the old reader; this version caches none. */
object BookCacheRecordManager {
    fun getBookCacheInfos(): List<BookCacheRecord> = emptyList()
}
