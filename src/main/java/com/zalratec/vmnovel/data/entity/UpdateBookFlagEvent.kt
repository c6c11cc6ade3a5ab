/*
 * Declares a memberless class, so any instance conveys information through its type alone.
 */
package com.zalratec.vmnovel.data.entity

class UpdateBookFlagEvent
