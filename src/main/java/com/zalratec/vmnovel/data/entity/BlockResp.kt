/*
 * Response holding a nullable list of VideoBean items plus the base code.
 */
package com.zalratec.vmnovel.data.entity

class BlockResp : BaseBean() {
    var data: List<VideoBean>? = null
}
