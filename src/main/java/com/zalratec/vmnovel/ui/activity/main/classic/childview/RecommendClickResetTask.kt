/*
 * Posted 200 ms after a block-row tap; it clears the adapter's clickLocked.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

class RecommendClickResetTask(val listener: ClassicOtherClickListener) : Runnable {
    override fun run() {
        listener.adapter.clickLocked = false
    }
}
