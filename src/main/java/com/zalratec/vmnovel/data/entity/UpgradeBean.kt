/*
 * The constructor requires every field; none is nullable or defaulted.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeBean(
    var version_name: String,
    var version_code: Int,
    var intro: String,
    var url: String,
    var is_force: Int,
    var status: Int,
    var md5: String
)
