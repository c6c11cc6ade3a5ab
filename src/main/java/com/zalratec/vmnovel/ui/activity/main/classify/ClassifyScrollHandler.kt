/*
 * Refreshes the classify page's title bar each time a message arrives. Once heightMap has a first
 * entry, it sets the title text from the adapter and shows the bar only when the list has scrolled
 * past that height.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R

@SuppressLint("HandlerLeak")
class ClassifyScrollHandler internal constructor(
    private val fragment: ClassifyFragment,
    looper: Looper
) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (fragment.heightMap.size > 0) {
            val scrollOffset =
                fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
                    .layoutManager!!
                    .computeVerticalScrollOffset(RecyclerView.State())
            fragment.requireView().findViewById<TextView>(R.id.text_title).text =
                fragment.itemAdp!!.strTitle
            // For example, with heightMap[0] = 300, an offset of 450 gives checkShowTitle(true),
            // while an offset of 300 gives false.
            fragment.checkShowTitle(scrollOffset > fragment.heightMap.get(0)!!)
        }
    }

}
