package com.zalratec.vmnovel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.ui.activity.main.FragmentTags
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Taps home's bottom tab n (1..5) and returns the fragment it shows. */
inline fun <reified T : Fragment> AppDriver.tab(n: Int): T {
    val home = awaitTop(HomeAt::class.java)
    home.findViewById<View>(listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)[n - 1]).performClick()
    pump()
    return home.supportFragmentManager.findFragmentByTag(with(FragmentTags) {
        listOf(FRAGMENT_ONE_TAG, FRAGMENT_TWO_TAG, FRAGMENT_THREE_TAG, FRAGMENT_FOUR_TAG, FRAGMENT_FIVE_TAG)[n - 1] }) as T
}

/** The video screen comes up for this video and settles; back to the screen before. */
fun AppDriver.opensVideo(id: Int) {
    until(what = "video $id") { top?.intent?.getIntExtra("VideoId", -1) == id }
    pump(1000)
    top!!.finish()
    pump()
}

/** The latest toast shows this text. */
fun AppDriver.toasted(text: String) = until(what = "toast $text") { shownToast() == text }

/** While video/block answers 500, a load more ends in the network toast; the list can load again after. */
fun AppDriver.blockPageFails(refresh: SmartRefreshLayout) {
    val blocks = AppDriver.server.catalog().remove("blocks")
    try {
        assertTrue(refresh.autoLoadMore())
        toasted("网络异常")
    } finally {
        AppDriver.server.catalog().add("blocks", blocks)
    }
}

/** A holder bound to row [from] (an episode label shown), then after [between] rebound to row [to] (a channel-1 video), shows the score and no label. */
fun reboundRowDropsTheEpisodeLabel(list: RecyclerView, from: Int, to: Int, between: () -> Unit = {}) {
    @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(from))
    adapter.bindViewHolder(holder, from)
    assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.mJiShuTv).visibility)
    between()
    adapter.bindViewHolder(holder, to)
    assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.mJiShuTv, R.id.mScoreTv).map { holder.itemView.findViewById<View>(it).visibility })
}
