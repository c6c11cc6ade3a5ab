/*
 * Adds nothing to BaseBean; only its code and msg are carried.
 */
package com.zalratec.vmnovel.data.entity

class CommentStatusResp : BaseBean()
