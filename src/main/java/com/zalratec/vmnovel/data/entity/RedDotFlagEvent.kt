/*
 * Carries a key and an isShowD flag, both fixed when constructed.
 */
package com.zalratec.vmnovel.data.entity

class RedDotFlagEvent(val key: String, val isShowD: Boolean)
