/*
 * Tests the home feed: nav tabs built from the init and kept in step with the pager, the hot
 * carousel's preview and sound toggle, a nav page's banners, blocks and paged grid, a block's own
 * list, and the header buttons, which review mode hides. page() selects a nav tab and waits for
 * that nav's page to have items. Two tests rebind one row holder from a labelled row to a
 * channel-1 row to check that the label does not carry over. i_key in the catalog's cc object is
 * set back to 1 after each test.
 */
package com.zalratec.vmnovel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt
import com.zalratec.vmnovel.ui.activity.Recommend.RecommendAt
import com.zalratec.vmnovel.ui.activity.main.classic.ClassicFragment
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicChildFragment
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicOtherFragment
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicOtherResultEntity.ItemType
import com.zalratec.vmnovel.ui.activity.search.SearchAt7
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val d = AppDriver()
    /**
     * A reference into the catalog, not a copy, so the review-mode test's edit must be undone in
     * restore.
     */
    private val cc = AppDriver.server.catalog().getAsJsonObject("cc")

    @After
    fun restore() {
        cc.addProperty("i_key", 1)
    }

    private fun feed(): ClassicFragment {
        d.enterHome()
        return d.tab(1)
    }

    /** The page of nav tab i, once its first page has arrived. */
    private fun ClassicFragment.page(i: Int): ClassicOtherFragment {
        // Clicks tab i, then picks the child page by matching the init's nav id at i rather than
        // by index in the fragment list.
        tabLayout!!.getTabAt(i)!!.view.performClick()
        d.pump()
        val navId = d.app.getSysInitBean().navs!![i].nav_id
        val page = childFragmentManager.fragments.filterIsInstance<ClassicOtherFragment>().first { it.navId == navId }
        d.until(what = "nav $navId") { page.items.isNotEmpty() }
        return page
    }

    @Test
    fun navTabsComeFromTheInitAndFollowTapAndSwipe() {
        val feed = feed()
        val tabs = feed.tabLayout!!
        // Tab labels are read from each tab's custom view and must match the init's nav names in
        // order.
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text_child).text.toString() }
        assertEquals(d.app.getSysInitBean().navs!!.map { it.name }, names)
        // Tapping a tab moves the pager, and moving the pager selects the tab.
        tabs.getTabAt(2)!!.view.performClick()
        d.pump()
        assertEquals(2, feed.viewPager!!.currentItem)
        feed.viewPager!!.currentItem = 1
        d.pump()
        assertEquals(1, tabs.selectedTabPosition)
    }

    @Test
    fun hotCarouselPlaysThePreviewAndTogglesItsSound() {
        val child = feed().childFragmentManager.fragments.filterIsInstance<ClassicChildFragment>().first()
        // The first hot item's preview starts playing by itself.
        d.until(what = "preview") { child.player?.isPlaying == true }
        val hot = child.navBean!!.hot!!
        // The carousel has one tab per hot item.
        assertEquals(hot.size, child.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabCount)
        val sound = child.requireView().findViewById<TextView>(R.id.video_voice_ctrl)
        assertEquals(View.VISIBLE, sound.visibility)
        // Each click toggles the sound label between its off and on texts.
        sound.performClick()
        assertEquals(" 声音关", sound.text.toString())
        sound.performClick()
        assertEquals(" 声音开", sound.text.toString())
        child.requireView().findViewById<View>(R.id.btn_video_jump).performClick()
        d.opensVideo(hot[0].video_id)
    }

    @Test
    fun navFeedShowsBannersBlocksAndGridLoadsMoreUntilTheBottomLineAndOpensAVideo() {
        val page = feed().page(1)
        // A page opens with a banner, then a block title, then a video.
        assertEquals(ItemType.banner(), page.items[0].itemType)
        assertEquals(ItemType.title(), page.items[1].itemType)
        assertEquals(ItemType.video(), page.items[2].itemType)
        val titles = { page.items.count { it.itemType == ItemType.title() } }
        val first = titles()
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)
        // The first load more adds blocks and sets page to 2; the second ends with the bottom
        // footer and leaves page at 2.
        refresh.autoLoadMore()
        d.until(what = "page 2") { titles() > first }
        assertEquals(2, page.page)
        refresh.autoLoadMore()
        d.until(what = "bottom line") { page.adapter!!.footerLayoutCount == 1 }
        assertEquals(2, page.page)
        // Channel per row, 0 for non-video rows; the first row with channel 2 to 4 shows an
        // episode label and is rebound to the first channel-1 row.
        val channels = page.items.map { if (it.itemType == ItemType.video()) it.tvBean.video_channel else 0 }
        reboundRowDropsTheEpisodeLabel(page.requireView().findViewById(R.id.mRecyclerView), channels.indexOfFirst { it in 2..4 }, channels.indexOf(1))
        d.tapBoundRow(page.requireView().findViewById(R.id.mRecyclerView), 2)
        // Row 2, the first video, opens its tv_id.
        d.opensVideo(page.items[2].tvBean.tv_id!!)
    }

    @Test
    fun bannerOpensItsVideoAndABlockTitleItsList() {
        val page = feed().page(1)
        val list = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val banner = page.adapter!!.mBanner!!
        // Waits until the banner's first page has a child to click.
        d.until(what = "banner page") { (banner.getChildAt(0) as android.view.ViewGroup).childCount > 0 }
        (banner.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // The banner's jump_url is parsed as the id of the video it opens.
        d.opensVideo(page.items[0].bannerList!![0].bannerInfo!!.jump_url.toInt())
        // Row 1, the block title, opens its list titled with the block's name.
        d.tapBoundRow(list, 1)
        val recommend = d.awaitTop(RecommendAt::class.java)
        assertEquals(page.items[1].name, recommend.findViewById<TextView>(R.id.title_name).text.toString())
    }

    @Test
    fun blockListLoadsMoreAndOpensAVideo() {
        val page = feed().page(1)
        // Loads page 2 so that the block with index 32 is in the list.
        page.requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).autoLoadMore()
        d.until(what = "page 2") { page.page == 2 }
        // A block mixing series and a film.
        d.tapBoundRow(page.requireView().findViewById(R.id.mRecyclerView), page.items.indexOfFirst { it.itemType == ItemType.title() && it.index == 32 })
        val recommend = d.awaitTop(RecommendAt::class.java)
        d.until(what = "block videos") { recommend.resultList.isNotEmpty() }
        val channels = recommend.resultList.map { it.videoBean!!.video_channel }
        // Rebinds from the first non-channel-1 video to the first channel-1 video.
        reboundRowDropsTheEpisodeLabel(recommend.findViewById(R.id.mRecyclerView), channels.indexOfFirst { it != 1 }, channels.indexOf(1))
        val refresh = recommend.findViewById<SmartRefreshLayout>(R.id.bl_mRefresh)
        // Removes the blocks entry while one load more fails with the network toast, then restores
        // it so the next load more works.
        d.blockPageFails(refresh)
        val first = recommend.resultList.size
        refresh.autoLoadMore()
        // Either more videos arrive or the end footer appears.
        d.until(what = "more or the end") { recommend.resultList.size > first || recommend.itemAdp!!.footerLayoutCount == 1 }
        d.tapBoundRow(recommend.findViewById(R.id.mRecyclerView), 0)
        d.opensVideo(recommend.resultList[0].videoBean!!.video_id)
    }

    @Test
    fun headerButtonsOpenSearchDownloadsAndHistory() {
        val header = feed().requireView()
        for ((id, screen) in listOf(R.id.btn_search to SearchAt7::class.java, R.id.btn_xiazai to DownLoadAt::class.java,
                R.id.btn_lishi to BrowseHistoryAt::class.java)) {
            assertEquals(View.VISIBLE, header.findViewById<View>(id).visibility)
            header.findViewById<View>(id).performClick()
            // Finishes each opened screen and pumps so home is on top again before the next
            // button.
            d.awaitTop(screen).finish()
            d.pump()
        }
    }

    @Test
    fun reviewModeHidesDownloadsAndHistory() {
        // Set before entering home; with i_key 0 the header hides the downloads and history
        // buttons.
        cc.addProperty("i_key", 0)
        val header = feed().requireView()
        assertEquals(View.GONE, header.findViewById<View>(R.id.btn_xiazai).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.btn_lishi).visibility)
    }
}
