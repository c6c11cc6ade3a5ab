/*
 * Carries a read-only list of ChannelBean entries given at construction.
 */
package com.zalratec.vmnovel.data.entity

class UpdateTabEvent(val chs: List<ChannelBean>)
