/*
 * Robolectric tests of SearchAt7, reached as a user reaches it from the home or classify tab: hot
 * searches, suggestions while typing, searches started by key, button, history tag and suggestion,
 * channel result tabs with paging, and the saved search history. The helpers share the activity in
 * s, and box and rows are getters that read it fresh, so openSearch() or a direct assignment must
 * set s before either is used. rows is the activity's searchResultAdp data, where item type 0
 * marks a suggestion and type 1 the result block; results() and suggestions() wait on these types.
 * Tests that add videos to the shared catalog rely on restore() to put back the copy taken at
 * construction.
 */
package com.zalratec.vmnovel

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonPrimitive
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.search.MyEditText
import com.zalratec.vmnovel.ui.activity.search.SearchAt7
import com.zalratec.vmnovel.ui.activity.search.flowlayout.SearchResultFg
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.VideoAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val d = AppDriver()
    private val videos = AppDriver.server.catalog().getAsJsonArray("videos")
    /**
     * The deep copy is made when the test instance is built, before any test edits the array.
     */
    private val savedVideos = videos.deepCopy()
    private lateinit var s: SearchAt7
    private val box get() = s.findViewById<MyEditText>(R.id.mSearchContentEt)
    private val rows get() = s.searchResultAdp.data

    @After
    fun restore() {
        // Puts the saved copy back under videos, dropping any rows a test added.
        AppDriver.server.catalog().add("videos", savedVideos)
    }

    /** From the search button of the home feed (or of the classify tab), as a user opens search. */
    private fun openSearch(vararg history: String, classify: Boolean = false) {
        // History is cleared and the words are appended in reverse, so the first word given ends
        // up first in getSearchHistory, which lists the newest word first.
        PrefsManager.clearSearchHistory()
        history.reversed().forEach { PrefsManager.appendSearchHistory(it) }
        val home = d.enterHome()
        if (classify) home.findViewById<View>(R.id.tab2).performClick()
        d.pump()
        // The feed page is found by the tag fragment_one, the classify page (after tapping tab2)
        // by fragment_two.
        val page = home.supportFragmentManager.findFragmentByTag(if (classify) "fragment_two" else "fragment_one")!!.requireView()
        d.until(what = "search button") { page.findViewById<View>(R.id.btn_search)?.isShown == true }
        page.findViewById<View>(R.id.btn_search).performClick()
        s = d.awaitTop(SearchAt7::class.java)
    }

    private fun shown(id: Int) = s.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Returns null until the first row is the result block; after that, the names in its
     * video_list.
     */
    private fun names() = rows.firstOrNull()?.takeIf { it.itemType == 1 }?.searchResult?.video_list?.map { it.video_name }

    /** The first page shows these names; the channel pages get time to load before the next search replaces them. */
    private fun results(vararg expected: String) {
        d.until(what = "results ${expected.toList()}") { names() == expected.toList() }
        d.pump(500)
    }

    /** Types a word as a user does: its suggestions come in before the next key. */
    private fun type(word: String) {
        box.setText(word)
        val end = System.currentTimeMillis() + 1000
        // Stops once every row is a suggestion, or after one second, since a word may bring no
        // suggestions.
        while (System.currentTimeMillis() < end && !(rows.isNotEmpty() && rows.all { it.itemType == 0 })) d.pump()
    }

    private fun suggestions(): List<String> {
        d.until(what = "suggestions") { rows.isNotEmpty() && rows.all { it.itemType == 0 } }
        return rows.map { it.navVideoItem.video_name }
    }

    /**
     * The history tags are the TextView children of mTags, read in display order.
     */
    private fun tagViews() = s.findViewById<ViewGroup>(R.id.mTags).let { t -> (0 until t.childCount).map { t.getChildAt(it) as TextView } }

    private fun tags() = tagViews().map { it.text.toString() }

    private fun tag(word: String) = tagViews().first { it.text == word }

    private fun confirm(message: String) {
        d.until(what = "confirm dialog") { d.dialog is AlertDialog }
        assertEquals(message, d.dialog!!.findViewById<TextView>(android.R.id.message).text.toString())
        (d.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.pump()
    }

    private fun opensVideo(id: Int) {
        val video = d.awaitTop(VideoAt::class.java)
        assertEquals(id, video.intent.getIntExtra("VideoId", 0))
    }

    @Test
    fun hotSearchesAreRankedAndOpenAVideo() {
        openSearch()
        val hot = s.findViewById<ViewGroup>(R.id.mHotList)
        // Two hot lists are expected; the test then waits for more than three laid-out rows in the
        // first list.
        d.until(what = "hot searches") { hot.childCount == 2 }
        val list = hot.getChildAt(0).findViewById<RecyclerView>(R.id.search_rv)
        d.until(what = "hot rows") { list.childCount > 3 }
        val first = list.getChildAt(0)
        assertEquals("1", first.findViewById<TextView>(R.id.video_rank).text)
        assertTrue(shown(R.id.mHotRv))
        val item = first.findViewById<TextView>(R.id.video_name)
        // The expected id is looked up in the catalog by the clicked name, so the check does not
        // depend on ranking order.
        val id = videos.map { it.asJsonObject }.first { it["video_name"].asString == item.text }["video_id"].asInt
        item.performClick()
        opensVideo(id)
    }

    @Test
    fun typingSuggestsAndAnEmptiedBoxShowsHotAndHistoryAgain() {
        openSearch("星海")
        // setText alone brings suggestions: both catalog names containing the character, in this
        // order.
        box.setText("长")
        assertEquals(listOf("山河长歌", "长安夜话"), suggestions())
        assertTrue(shown(R.id.mRstRv))
        assertFalse(shown(R.id.mHotRv))
        assertFalse(shown(R.id.history_layout))
        // Emptying the box hides the suggestions and shows the hot searches and the history again.
        box.setText("")
        d.pump()
        assertFalse(shown(R.id.mRstRv))
        assertTrue(shown(R.id.mHotRv))
        assertTrue(shown(R.id.history_layout))
    }

    @Test
    fun searchesFromTheKeyboardTheButtonAHistoryTagAndASuggestion() {
        openSearch()
        type("长安")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        results("长安夜话")
        type("机甲")
        assertTrue(shown(R.id.tv_cancelTv))
        // With text in the box, tv_cancelTv is shown and works as the search button.
        s.findViewById<View>(R.id.tv_cancelTv).performClick()
        results("机甲纪元")
        box.setText("")
        d.pump()
        // Tapping a history tag puts its word in the box and searches it.
        tag("长安").performClick()
        assertEquals("长安", box.text.toString())
        results("长安夜话")
        box.setText("迷")
        suggestions()
        val rv = s.findViewById<RecyclerView>(R.id.mRstRv)
        d.until(what = "suggestion row") { rv.findViewHolderForAdapterPosition(0) != null }
        // Tapping a suggestion searches the suggested full name.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        results("迷雾追踪")
        // The search's own text change asks for no suggestions that could replace the results.
        d.pump(1500)
        assertEquals(1, rows[0].itemType)
        // 长安 was searched twice, and the second search moved it ahead of 机甲; for the suggestion,
        // the full name was saved, not the typed character.
        assertEquals(listOf("迷雾追踪", "长安", "机甲"), PrefsManager.getSearchHistory())
    }

    @Test
    fun aWordGivenByTheCallerIsSearched() {
        PrefsManager.clearSearchHistory()
        // start() with a word fills the box and searches with no user input.
        SearchAt7.start(d.enterHome(), "机甲")
        s = d.awaitTop(SearchAt7::class.java)
        results("机甲纪元")
        assertEquals("机甲", box.text.toString())
    }

    @Test
    fun anEmptyBoxSaysSoAndSendsNothing() {
        openSearch()
        // A box holding only spaces counts as empty: a toast, no result block and no history
        // entry.
        box.setText("   ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.pump(500)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(rows.none { it.itemType == 1 })
        assertTrue(PrefsManager.getSearchHistory().isEmpty())
    }

    @Test
    fun resultTabsPerChannelLoadMoreAndOpenAResult() {
        // Adds 11 copies of the first video with ids 101 to 111; the channel is 1 + i % 2, so the
        // 6 odd i go to channel 2 and the 5 even i to channel 1.
        for (i in 1..11) videos.add(savedVideos[0].deepCopy().asJsonObject.apply {
            add("video_id", JsonPrimitive(100 + i)); add("video_name", JsonPrimitive("山河续$i")); add("video_channel", JsonPrimitive(1 + i % 2))
        })
        openSearch()
        type("山河")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        d.until(what = "first 10 results") { names()?.size == 10 }
        val tabs = s.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("全部", "电视剧", "电影"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // A channel page is the SearchResultFg for that channel that has a view; the all page uses
        // the empty channel.
        fun page(channel: String) = s.supportFragmentManager.fragments.filterIsInstance<SearchResultFg>().firstOrNull { it.videoChannel == channel && it.view != null }
        d.until(what = "all page") { page("") != null }
        val all = page("")!!
        assertEquals(10, all.items.size)
        all.requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.sr_mRefresh).autoLoadMore()
        // Loading more brings the all page from 10 to 12 items: a first page of 10 and a second of
        // 2.
        d.until(what = "page 2") { all.items.size == 12 }
        // A row reused for a film shows no episode count.
        val allRows = all.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        for (i in 0 until 12) assertEquals("row $i", if (all.items[i].videoBean.video_channel == 1) View.GONE else View.VISIBLE,
            d.boundRow(allRows, i).findViewById<View>(R.id.mJiShuTv).visibility)
        // Tab 2 selects page 2, the channel 1 page.
        tabs.getTabAt(2)!!.select()
        assertEquals(2, s.findViewById<ViewPager>(R.id.viewPager).currentItem)
        d.until(what = "film page") { page("1")?.items?.isNotEmpty() == true }
        val films = page("1")!!
        assertTrue(films.items.all { it.videoBean.video_channel == 1 })
        val rv = films.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        d.until(what = "film row") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        opensVideo(films.items[0].videoBean.video_id)
    }

    @Test
    fun leavingBeforeTheNextResultPageArrivesIsQuiet() {
        openSearch()
        type("山河")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        results("山河长歌")
        // The all page is the result fragment whose channel is empty.
        val all = s.supportFragmentManager.fragments.filterIsInstance<SearchResultFg>().first { it.videoChannel == "" && it.view != null }
        all.requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.sr_mRefresh).autoLoadMore()
        s.finish()
        // The activity goes through pause, stop and destroy while the next page is still pending;
        // the test passes if the late answer raises nothing during the pump.
        d.controllers.last { it.get() === s }.pause().stop().destroy()
        d.pump(500)
    }

    @Test
    fun historyIsSavedAndDeletedOneByOneOrAllWithConfirmation() {
        openSearch()
        assertFalse(shown(R.id.history_layout))
        // Two searches, each waited on, leave a history whose newest word is 山河.
        for ((word, found) in listOf("长安" to "长安夜话", "山河" to "山河长歌")) {
            type(word)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            results(found)
        }
        box.setText("")
        d.pump()
        assertEquals(listOf("山河", "长安"), tags())
        // A long press asks to remove that one word; confirm() checks the message and accepts.
        tag("长安").performLongClick()
        confirm("确认从搜索记录移除：长安?")
        assertEquals(listOf("山河"), tags())
        assertEquals(listOf("山河"), PrefsManager.getSearchHistory())
        // The title icon clears all history after its own confirmation, and an empty history hides
        // its layout.
        s.findViewById<View>(R.id.iv_search_item_title).performClick()
        confirm("确认清空输入历史？")
        assertTrue(PrefsManager.getSearchHistory().isEmpty())
        assertEquals(0, tags().size)
        assertFalse(shown(R.id.history_layout))
    }

    @Test
    fun historyHasNoDuplicatesKeepsTwentyAndShowsTen() {
        val words = (1..20).map { "w$it" }
        openSearch(*words.toTypedArray())
        // Twenty saved words show only the first ten as tags.
        assertEquals(words.take(10), tags())
        type("w7")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching a word that is already saved moves it to the front without making a second
        // copy.
        assertEquals(listOf("w7") + words.filter { it != "w7" }, PrefsManager.getSearchHistory())
        type("新词")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A new word goes to the front, and the oldest word, w20, is dropped so the history keeps
        // twenty.
        assertEquals(listOf("新词", "w7") + words.filter { it != "w7" }.dropLast(1), PrefsManager.getSearchHistory())
    }

    @Test
    fun resultsArrivingAfterTheBoxWasEmptiedAreDropped() {
        openSearch()
        type("长安")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The box is emptied before the answer arrives; the late results must not appear, and the
        // hot searches stay shown.
        box.setText("")
        d.pump(1000)
        assertTrue(rows.isEmpty())
        assertTrue(shown(R.id.mHotRv))
    }

    @Test
    fun clearInputThenClose() {
        openSearch(classify = true)
        box.setText("山")
        assertTrue(shown(R.id.mClearInputView))
        // Clearing the input also brings back the hot searches, and btn_close then finishes the
        // screen.
        s.findViewById<View>(R.id.mClearInputView).performClick()
        d.pump()
        assertEquals("", box.text.toString())
        assertTrue(shown(R.id.mHotRv))
        assertTrue(shown(R.id.btn_close))
        s.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(s.isFinishing)
    }
}
