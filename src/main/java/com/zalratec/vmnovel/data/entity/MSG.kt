/*
 * Adds nothing to BaseBean; carries only code and msg.
 */
package com.zalratec.vmnovel.data.entity

class MSG : BaseBean()
