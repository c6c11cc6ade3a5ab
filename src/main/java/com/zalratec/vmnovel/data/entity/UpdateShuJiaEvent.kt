/*
 * JvmOverloads gives Java constructors for zero, one or two arguments.
 */
package com.zalratec.vmnovel.data.entity

class UpdateShuJiaEvent @JvmOverloads constructor(val type: Int = 0, val status: Boolean = false)
