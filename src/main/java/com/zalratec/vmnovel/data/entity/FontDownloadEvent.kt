/*
 * Carries a font name and a progress integer, both read-only once constructed.
 */
package com.zalratec.vmnovel.data.entity

class FontDownloadEvent(val name: String, val progress: Int)
