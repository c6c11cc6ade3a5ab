/*
 * One filter choice: an id and a name, both empty by default.
 */
package com.zalratec.vmnovel.data.entity

class FilterItemBean {
    var id: String = ""
    var name: String = ""
}
