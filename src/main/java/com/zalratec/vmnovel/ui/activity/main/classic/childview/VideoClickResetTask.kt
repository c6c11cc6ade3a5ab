/*
 * Posted 200 ms after a video-row tap; it clears the adapter's clickLocked.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

class VideoClickResetTask(val listener:ClassicOtherClickListener) : Runnable {
    override fun run() {
        listener.adapter.clickLocked = false
    }
}
