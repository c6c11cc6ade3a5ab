/*
 * Carries one read-only page number set when constructed.
 */
package com.zalratec.vmnovel.data.entity

class ChangeScPageEvent(val page: Int)
