/*
 * Clears the adapter's clickStatus flag so taps open details again.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

class ResetClickRunnable(val holder: ItemClickListener) : Runnable {
    override fun run() {
        holder.adapter.clickStatus = false
    }
}
