/*
 * Declares an empty class whose instances carry no data; only their type distinguishes them.
 */
package com.zalratec.vmnovel.data.entity

class TokenFailedEvent
