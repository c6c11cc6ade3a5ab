/*
 * Walks the home screen's browsing tabs under Robolectric: the filter screen at tab 2, rankings at
 * tab 3 and topics at tab 4. Each test enters home through the privacy consent, waits for the
 * tab's data from the stub server, pages with SmartRefreshLayout calls, and opens a video or topic
 * from a bound row. Every wait polls the app's own lists and adapters, pumping the looper in
 * between.
 */
package com.zalratec.vmnovel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFragment
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyResultEntity
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyTabLayout
import com.zalratec.vmnovel.ui.activity.main.gather.GatherFragment
import com.zalratec.vmnovel.ui.activity.main.gather.GatherInfoAt
import com.zalratec.vmnovel.ui.activity.main.rank.RankFragment
import com.zalratec.vmnovel.ui.activity.main.rank.childview.RankChildFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseTabsTest {
    private val d = AppDriver()

    /**
     * Reads each tab's label from its custom view; !! fails if a tab has no custom view.
     */
    private fun tabNames(tabs: TabLayout, textId: Int) =
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(textId).text.toString() }

    private fun classify(): ClassifyFragment {
        d.enterHome()
        val classify = d.tab<ClassifyFragment>(2)
        // The wait also needs the adapter to be idle, so the first page has fully arrived.
        d.until(what = "filtered videos") { classify.resultList.size > 1 && !classify.itemAdp!!.isLoadingDataStatus }
        return classify
    }

    private fun videos(classify: ClassifyFragment) = classify.resultList.filter { it.itemType == ClassifyResultEntity.TYPE_VIDEO }

    @Test
    fun aChangedChannelRefillsTheFactorRowsAndReloadsTheList() {
        val classify = classify()
        val rows = classify.itemAdp!!.FactorViewList!!
        // Five factor rows, looked up by key: the channel row sits under "yingshi" and the type
        // row under "juqing".
        assertEquals(5, rows.size)
        val conf = classify.mData!!
        val channelRow = rows["yingshi"]!!.findViewById<ClassifyTabLayout>(R.id.classify_tabLayout)
        assertEquals(conf.channel!!.map { it.name }, tabNames(channelRow, R.id.classify_text_child))
        assertTrue(videos(classify).all { it.tvBean.video_channel == conf.channel!![0].id.toInt() })
        channelRow.getTabAt(1)!!.view.performClick()
        val channel = conf.channel!![1]
        // The non-empty check matters: all() is true for an empty list, so without it the wait
        // would pass while the list is still empty during the reload.
        val shows = { c: Int -> videos(classify).isNotEmpty() && videos(classify).all { it.tvBean.video_channel == c } }
        d.until(what = "channel ${channel.name}") { shows(channel.id.toInt()) }
        val typeRow = rows["juqing"]!!.findViewById<ClassifyTabLayout>(R.id.classify_tabLayout)
        // Choosing a channel refills the type row with that channel's types and sets the list
        // title to the channel's name.
        assertEquals(channel.type!!.map { it.name }, tabNames(typeRow, R.id.classify_text_child))
        assertEquals(channel.name, classify.itemAdp!!.strTitle)
        // The lambda switches back to channel 0 and waits until every video belongs to that
        // channel again.
        reboundRowDropsTheEpisodeLabel(classify.requireView().findViewById(R.id.mRecyclerView), 1, 1) {
            channelRow.getTabAt(0)!!.view.performClick()
            d.until(what = "channel ${conf.channel!![0].name} again") { shows(conf.channel!![0].id.toInt()) }
        }
    }

    @Test
    fun theLastPageAddsTheBottomLineTheTipScrollsUpAndATileOpensItsVideo() {
        val classify = classify()
        val view = classify.requireView()
        // Pages are requested until the adapter adds its single footer.
        view.findViewById<SmartRefreshLayout>(R.id.mRefresh).autoLoadMore()
        d.until(what = "bottom line") { classify.itemAdp!!.footerLayoutCount == 1 }
        val list = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        // Scrolling to position resultList.size moves the list to its end, so the tip has a
        // distance to scroll back; the wait then needs the first visible item to be 0.
        list.scrollToPosition(classify.resultList.size)
        d.pump()
        view.findViewById<View>(R.id.title_tip).performClick()
        d.until(what = "top") { (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() == 0 }
        d.tapBoundRow(list, 1)
        d.opensVideo(classify.resultList[1].tvBean.tv_id!!)
    }

    @Test
    fun rankHasATabPerTopicEachWithItsBlockList() {
        d.enterHome()
        val rank = d.tab<RankFragment>(3)
        d.until(what = "rank topics") { rank.adapter != null }
        val topics = rank.adapter!!.topics
        assertEquals(topics.map { it.name }, tabNames(rank.requireView().findViewById(R.id.tabLayout), R.id.text_child))
        d.pump()
        // The pump lets the pager attach its child fragments; first() throws if none has the first
        // topic's block_id, compared as a string.
        val child = rank.childFragmentManager.fragments.filterIsInstance<RankChildFragment>().first { it.blockId == topics[0].block_id.toString() }
        d.until(what = "rank list") { child.videos.isNotEmpty() }
        val refresh = child.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        refresh.autoRefresh()
        d.blockPageFails(refresh)
        val first = child.videos.size
        refresh.autoLoadMore()
        d.until(what = "more") { child.videos.size > first }
        val channels = child.videos.map { it.video!!.video_channel }
        // indexOf(4) and indexOf(1) give the first loaded row of channel 4 and of channel 1, or -1
        // if the pages hold none.
        reboundRowDropsTheEpisodeLabel(child.requireView().findViewById(R.id.mRecyclerView), channels.indexOf(4), channels.indexOf(1))
        d.tapBoundRow(child.requireView().findViewById(R.id.mRecyclerView), 0)
        d.opensVideo(child.videos[0].video!!.video_id)
    }

    @Test
    fun topicsPageUntilTheServerSays404AndATopicOpensItsList() {
        d.enterHome()
        val gather = d.tab<GatherFragment>(4)
        d.until(what = "topics") { gather.resultList.isNotEmpty() }
        val refresh = gather.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        // Each round waits for more topics or the footer, so the loop cannot spin without
        // progress, and it stops at the footer.
        while (gather.itemAdp!!.footerLayoutCount == 0) {
            val before = gather.resultList.size
            refresh.autoLoadMore()
            d.until(what = "next topics or the end") { gather.resultList.size > before || gather.itemAdp!!.footerLayoutCount == 1 }
        }
        // With every page loaded, the list holds exactly as many topics as the server catalog, so
        // a repeated or dropped page would change the count.
        assertEquals(AppDriver.server.catalog().getAsJsonArray("topics").size(), gather.resultList.size)
        val topic = gather.resultList[1]
        d.tapBoundRow(gather.requireView().findViewById(R.id.mRecyclerView), 1)
        val info = d.awaitTop(GatherInfoAt::class.java)
        assertEquals(topic.name, info.findViewById<TextView>(R.id.gather_fg_item_name).text.toString())
        d.until(what = "topic videos") { info.resultList.isNotEmpty() }
        val channels = info.resultList.map { it.videoBean!!.video_channel }
        // indexOfFirst { it != 1 } finds a row of any other channel, and indexOf(1) finds the
        // first channel-1 row.
        reboundRowDropsTheEpisodeLabel(info.findViewById(R.id.mRecyclerView), channels.indexOfFirst { it != 1 }, channels.indexOf(1))
        val more = info.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh)
        d.blockPageFails(more)
        val first = info.resultList.size
        more.autoLoadMore()
        // The load-more may either add videos or end the list with the footer; either one passes.
        d.until(what = "more or the end") { info.resultList.size > first || info.itemAdp!!.footerLayoutCount == 1 }
        d.tapBoundRow(info.findViewById(R.id.mRecyclerView), 0)
        d.opensVideo(info.resultList[0].videoBean!!.video_id)
        // The back button must finish GatherInfoAt, and the pump lets that finish take effect.
        info.findViewById<View>(R.id.btn_back).performClick()
        d.pump()
        assertTrue(info.isFinishing)
    }
}
