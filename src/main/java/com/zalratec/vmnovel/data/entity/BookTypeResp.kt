/*
 * Unlike BaseBean responses, code is a nullable Int and books sit under result.
 */
package com.zalratec.vmnovel.data.entity

class BookTypeResp {
    var code: Int? = null
    var result: Result? = null

    class Result {
        var book_list: List<Books.Book>? = null
    }
}
