/*
 * Carries one read-only pos integer given at construction.
 */
package com.zalratec.vmnovel.data.entity

class onChangeClassicPage(val pos: Int)
