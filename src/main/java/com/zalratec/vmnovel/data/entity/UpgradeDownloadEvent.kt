/*
 * Carries one read-only progress integer set when constructed.
 */
package com.zalratec.vmnovel.data.entity

class UpgradeDownloadEvent(val progress: Int)
