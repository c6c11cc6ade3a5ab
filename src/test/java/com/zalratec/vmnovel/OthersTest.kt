/*
 * Robolectric tests drive the app through an AppDriver to check the watch-history screen, the
 * upload screen and the pages shown when the catalog's cc object has i_key 0. watched() writes
 * history entries straight into PrefsManager, and history() then opens the screen from the
 * profile, so each test must seed its entries before it opens the screen. The test that changes
 * i_key sets it back to 1 in a finally block, so the changed value does not outlive that block
 * even when an assertion fails.
 */
package com.zalratec.vmnovel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.entity.VideoBeanLish
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt
import com.zalratec.vmnovel.ui.activity.TiShen.MineFragment
import com.zalratec.vmnovel.ui.activity.TiShen.VideoTiShenInfoAt
import com.zalratec.vmnovel.ui.activity.Upload.UpLoadAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OthersTest {
    private val d = AppDriver()

    /**
     * Stores one history entry with album 1 and pos as the watched position; in o1, a pos of 75 is
     * displayed as 75%.
     */
    private fun watched(id: Int, name: String, pos: Int) = PrefsManager.addVideoLishi(VideoBeanLish().apply {
        videoData = VideoBean().apply { video_id = id; video_name = name }
        album = 1
        this.pos = pos
    })

    private fun history(): BrowseHistoryAt {
        d.openProfile()
        d.tapOn(R.id.btn_lishi)
        // The pump after the screen reaches the top lets its list lay out rows before row() looks
        // them up.
        return d.awaitTop(BrowseHistoryAt::class.java).also { d.pump() }
    }

    /**
     * Finds a laid-out row by adapter position; the !! makes the test fail at once if that row has
     * not been laid out.
     */
    private fun BrowseHistoryAt.row(i: Int) = findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager!!.findViewByPosition(i)!!

    @Test fun o1_historyNewestFirstAndOpenAnEntry() {
        // Entry 2 is added last and must appear as row 0, so the list shows the most recent entry
        // first.
        watched(1, "山河长歌", 30)
        watched(2, "星海归途", 75)
        val at = history()
        assertEquals("星海归途", at.row(0).findViewById<TextView>(R.id.video_name).text.toString())
        assertEquals("已观看75%", at.row(0).findViewById<TextView>(R.id.video_pos).text.toString())
        // Tapping an entry finishes the history screen, which isFinishing confirms after the pump.
        at.row(1).performClick()
        d.pump()
        assertTrue(at.isFinishing)
    }

    @Test fun o2_editSelectSelectAllAndDelete() {
        // With no history, edit only shows a toast, and back closes the screen.
        val empty = history()
        d.tapOn(R.id.btn_edit)
        assertEquals("暂无观看历史!", shownToast())
        d.tapOn(R.id.btn_back)
        assertTrue(empty.isFinishing)
        watched(201, "甲", 10); watched(202, "乙", 20); watched(203, "丙", 30)
        val at = history()
        d.tapOn(R.id.btn_edit)
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.edit_layout).visibility)
        d.tapOn(R.id.btn_delete)
        assertEquals("点击选中内容!", shownToast())
        // Row 0 is 203, the newest entry; deleting it leaves 201 and 202, and the reversed stored
        // list reads 202, 201, so the store keeps the oldest entry first.
        at.row(0).performClick()
        d.tapOn(R.id.btn_delete)
        assertEquals("删除成功!", shownToast())
        assertEquals(listOf(202, 201), PrefsManager.getVideoList().reversed().map { it.videoData.video_id })
        // A video no longer in the history leaves it as it is.
        PrefsManager.removeVideoLishi(VideoBeanLish().apply { videoData = VideoBean().apply { video_id = 203 } })
        assertEquals(2, PrefsManager.getVideoList().size)
        d.tapOn(R.id.btn_edit)
        d.tapOn(R.id.btn_select_all)
        d.tapOn(R.id.btn_delete)
        // Select all followed by delete empties the store, which getVideoList then reports as null
        // rather than as an empty list.
        assertNull(PrefsManager.getVideoList())
    }

    @Test fun o3_uploadOpensAndCloses() {
        d.openProfile()
        d.tapOn(R.id.btn_wodeshangchuan)
        val at = d.awaitTop(UpLoadAt::class.java)
        d.tapOn(R.id.btn_back)
        assertTrue(at.isFinishing)
    }

    @Test fun o4_reviewModePages() {
        val cc = AppDriver.server.catalog().getAsJsonObject("cc")
        // i_key must be 0 before openProfile so that the home screen shows a visible MineFragment.
        cc.addProperty("i_key", 0)
        try {
            val home = d.openProfile()
            assertTrue(home.supportFragmentManager.fragments.any { it is MineFragment && it.isVisible })
            assertTrue(home.findViewById<TextView>(R.id.text_cur_version).text.startsWith("当前版本V"))
            d.tapOn(R.id.btn_login)
            d.awaitTop(LoginAt::class.java)
        } finally {
            cc.addProperty("i_key", 1)
        }
        // VideoTiShenInfoAt can be started directly with a bean; the director line puts a fixed
        // prefix before the name.
        VideoTiShenInfoAt.start(d.top!!, VideoBean().apply { video_name = "审核片"; director = "某导演" })
        val info = d.awaitTop(VideoTiShenInfoAt::class.java)
        assertEquals("审核片", info.findViewById<TextView>(R.id.video_name_shenmeyisi).text.toString())
        assertEquals("导演：某导演", info.findViewById<TextView>(R.id.video_director).text.toString())
        d.tapOn(R.id.btn_back)
        assertTrue(info.isFinishing)
    }
}
