/*
 * Robolectric tests drive the app's video screen, VideoAt, through its own views and check the
 * results both on screen and in what AppDriver.server received. Each test reaches the screen as a
 * user would: tapVideoTile finds a home-feed tile by a catalog video's name and clicks it, and
 * openVideo also waits for playback. AppDriver.server is one object for every test instance. Tests
 * that edit its catalog therefore rely on tearDown, which puts ads and videos back from the copy
 * taken when the instance was built and finishes every live activity. Each wait goes through the
 * driver's until, whose what names the state awaited.
 */
package com.zalratec.vmnovel

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.dialog.FeedbackDialog
import com.zalratec.vmnovel.dialog.ShareDialog
import com.zalratec.vmnovel.ui.activity.userHome.UserHomeAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.VideoAt
import com.zalratec.vmnovel.video.dialog.InputTextMsgDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** A video of the catalog by id. */
fun catalogVideo(id: Int): JsonObject =
    AppDriver.server.catalog().getAsJsonArray("videos").map { it.asJsonObject }.first { it.get("video_id").asInt == id }

/** The nearest clickable view around the first visible text equal to [text]. */
fun clickableWithText(v: View, text: String): View? {
    // Hidden views and everything under them are skipped, so text in a gone or invisible subtree
    // never matches.
    if (v.visibility != View.VISIBLE) return null
    if (v is TextView && v.text.toString() == text) {
        var p: View? = v
        // Walks up from the matching text to the first ancestor with a click listener. If none has
        // one, the loop ends at the root and null is returned, and the caller goes on to the next
        // sibling.
        while (p != null && !p.hasOnClickListeners()) p = p.parent as? View
        return p
    }
    // Depth-first in child order, so the first match in layout order wins.
    if (v is ViewGroup) for (i in 0 until v.childCount) clickableWithText(v.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * More than three episodes. The episode tests tap position 2 (episode 3) and then expect episode 4
 * after completion, so album_num 4 is the least that fits.
 */
val series: (JsonObject) -> Boolean = { it.get("album_num").asInt > 3 }
val single: (JsonObject) -> Boolean = { it.get("video_channel").asInt == 1 }

/** Taps the home feed's first tile of a catalog video that fits [fits]; the video screen opens on it. */
fun AppDriver.tapVideoTile(fits: (JsonObject) -> Boolean = { true }): VideoAt {
    val home = enterHome()
    val names = AppDriver.server.catalog().getAsJsonArray("videos").map { it.asJsonObject }.filter(fits).map { it.get("video_name").asString }
    var tile: View? = null
    // Names are tried in catalog order, so the tile clicked belongs to the first fitting video
    // that has a clickable view on the home window, not to the topmost tile.
    until(what = "a tile of $names") { tile = names.firstNotNullOfOrNull { clickableWithText(home.window.decorView, it) }; tile != null }
    tile!!.performClick()
    return awaitTop(VideoAt::class.java)
}

/** Opens a video from the home feed and waits until its episode plays. */
fun AppDriver.openVideo(fits: (JsonObject) -> Boolean = { true }): VideoAt {
    val v = tapVideoTile(fits)
    // Needs the screen's prepared flag and the player's playing state together; tests that must
    // act before playback call tapVideoTile instead.
    until(what = "playback") { v.isPrepared && v.mPlayerView!!.isPlaying }
    return v
}

/** Row [pos] of a list, bound. */
fun AppDriver.boundRow(rv: RecyclerView, pos: Int): View {
    // A RecyclerView has holders only for rows it has laid out, so the list is scrolled first and
    // the holder is awaited before its view is used.
    rv.scrollToPosition(pos)
    until(what = "row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
    return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

fun AppDriver.tapBoundRow(rv: RecyclerView, pos: Int) = boundRow(rv, pos).performClick()

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val d = AppDriver()
    private val server = AppDriver.server
    // JUnit builds a new instance for each test, so this is the catalog as it stood before the
    // test, and tearDown restores from it.
    private val saved = server.catalog().deepCopy()

    @After
    fun tearDown() {
        // Puts back fresh copies of ads and videos, undoing the edits made by the reward and
        // line-2 tests.
        for (key in listOf("ads", "videos")) server.catalog().add(key, saved.get(key).deepCopy())
        // Activities still alive are finished, and pump lets their destroy steps run before the
        // next test.
        d.controllers.filter { !it.get().isDestroyed }.forEach { it.get().finish() }
        d.pump()
    }

    // Read from VideoAt.currentVideo on each use, so it follows the screen when a recommendation
    // switches to another video.
    private val id get() = VideoAt.currentVideo!!.video_id

    private fun VideoAt.detail() = videoDownloadFg!!

    private fun VideoAt.list() = detail().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

    // Sends a JSON POST straight to the server with a device-id header. Reading responseCode makes
    // HttpURLConnection send the request and wait for the reply; the code itself is ignored.
    private fun post(path: String, json: String) {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("device-id", "seed")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        c.responseCode
    }

    @Test
    fun homeTileOpensTheDetailAndPlaysTheFirstEpisode() {
        val v = d.openVideo()
        val name = catalogVideo(id).get("video_name").asString
        d.until(what = "intro") { d.screen().contains(name) }
        // The path ends in media/<id>/<episode>.mp4, the form the other tests match as well.
        assertTrue(v.curVideoPath!!.endsWith("media/$id/${v.mAlbum_num}.mp4"))
        assertEquals(View.GONE, v.findViewById<View>(R.id.load_video_status_layout).visibility)
    }

    @Test
    fun rewardGateLocksTheEpisodeUntilTheAdIsWatched() {
        // Adds an ads config for the video position; with it, this test expects the episode to be
        // locked behind btn_ads_look.
        server.catalog().add("ads", JsonParser().parse("""{"positions":{"video":{"md5":"m","interval_num":3,"interval":600,
            "sdk_list":[{"sdk_name":"csj","num":-1,"tag_id_list":[]}]}},
            "sdk":{"ads_csj":{"app_id":"5001","app_name":"","open":"","banner":"","insert":"","inspire":"945","stream":""}}}"""))
        // tapVideoTile rather than openVideo, because playback must not start before the ad.
        val v = d.tapVideoTile()
        val lock = v.findViewById<View>(R.id.player_lock_layout)
        d.until(what = "lock") { lock.visibility == View.VISIBLE }
        assertFalse(v.mPlayerView!!.isPlaying)
        v.findViewById<View>(R.id.btn_ads_look).performClick()
        d.until(what = "unlocked playback") { lock.visibility == View.GONE && v.mPlayerView!!.isPlaying }
    }

    @Test
    fun episodeListSwitchesAndCompletionPlaysTheNext() {
        val v = d.openVideo(series)
        d.until(what = "episodes") { v.detail().items.any { it.itemType == 1 } }
        d.boundRow(v.list(), 1).findViewById<View>(R.id.btn_chakan_quanji).performClick()
        // Positions start at 0, so position 2 is episode 3, and completing it should move on to
        // episode 4.
        d.tapBoundRow(v.detail().requireView().findViewById(R.id.recy_xuanji), 2)
        d.until(what = "episode 3") { (v.curVideoPath?.endsWith("media/$id/3.mp4") == true) && v.isPrepared }
        v.mPlayerView!!.complete()
        d.until(what = "episode 4") { v.mAlbum_num == 4 && (v.curVideoPath?.endsWith("media/$id/4.mp4") == true) }
    }

    @Test
    fun lastEpisodeCompletionReplaysIt() {
        val v = d.openVideo(series)
        val last = catalogVideo(id).get("album_num").asInt
        // Waits until every episode is listed so that position last - 1 exists. For album_num 5,
        // that taps position 4 and expects media/<id>/5.mp4.
        d.until(what = "episodes") { v.detail().episodes.size == last }
        d.boundRow(v.list(), 1).findViewById<View>(R.id.btn_chakan_quanji).performClick()
        d.tapBoundRow(v.detail().requireView().findViewById(R.id.recy_xuanji), last - 1)
        d.until(what = "last episode") { (v.curVideoPath?.endsWith("media/$id/$last.mp4") == true) && v.isPrepared }
        v.mPlayerView!!.complete()
        d.until(what = "replay") { v.isPrepared && v.mPlayerView!!.isPlaying }
        // Completing the last episode keeps the same number and plays it again rather than moving
        // past the end.
        assertEquals(last, v.mAlbum_num)
    }

    @Test
    fun fullScreenHidesTheTabsAndBackLeavesIt() {
        val v = d.openVideo()
        // Feeds a landscape configuration through the controller of this very activity.
        d.controllers.last { it.get() === v }.configurationChange(Configuration(v.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        d.until(what = "full screen") { v.findViewById<View>(R.id.tabLayout_parent).visibility == View.GONE }
        // Back in full screen returns to the normal layout; isFinishing confirms the screen stayed
        // open.
        v.onBackPressed()
        d.until(what = "normal") { v.findViewById<View>(R.id.tabLayout_parent).visibility == View.VISIBLE }
        assertFalse(v.isFinishing)
    }

    @Test
    fun playerErrorShowsRetryAndLineTwoPlaysTheChosenEpisodesAlbumUrl() {
        val v = d.openVideo(series)
        d.until(what = "album") { v.albumBean != null && v.detail().items.any { it.itemType == 1 } }
        d.boundRow(v.list(), 1).findViewById<View>(R.id.btn_chakan_quanji).performClick()
        d.tapBoundRow(v.detail().requireView().findViewById(R.id.recy_xuanji), 2)
        d.until(what = "episode 3") { (v.curVideoPath?.endsWith("media/$id/3.mp4") == true) && v.isPrepared }
        val episodes = catalogVideo(id).get("album_num")
        catalogVideo(id).addProperty("album_num", 0)
        v.findViewById<View>(R.id.text_line_2).performClick()
        val retry = v.findViewById<View>(R.id.btn_add_error)
        d.until(what = "error") { retry.visibility == View.VISIBLE }
        catalogVideo(id).add("album_num", episodes)
        retry.performClick()
        d.until(what = "line 2 playback") { v.isPrepared && v.mPlayerView!!.isPlaying }
        assertEquals(v.albumBean!!.data!![2].play_url, v.curVideoPath)
    }

    @Test
    fun commentsRefreshToTheFirstPageAndMorePagesAppend() {
        val v = d.openVideo()
        // Posts 21 comments, c0 to c20. Page 1 should then hold 10 with c20, the last posted, on
        // top, and loading more brings the list to 20.
        repeat(21) { post("video/comment", """{"video_id":"$id","content":"c$it","score":"10"}""") }
        val total = server.comments(id).size
        val fg = v.videoCommentFg!!
        val refresh = fg.requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh)
        refresh.autoRefresh()
        // The count label must equal the server's total, which includes any comments that were
        // there before.
        d.until(what = "page 1") { fg.comments.size == 10 && fg.commentNumber.text == "$total" }
        assertEquals("c20", fg.comments[0].comment!!.content)
        refresh.autoLoadMore()
        d.until(what = "page 2") { fg.comments.size == 20 }
    }

    @Test
    fun postedCommentGoesToTheServerAndOnTop() {
        val v = d.openVideo()
        v.findViewById<View>(R.id.btn_pinglun).performClick()
        val dg = d.dialog as InputTextMsgDialog
        assertEquals(1, v.findViewById<ViewPager>(R.id.viewPager).currentItem)
        dg.editText.setText("好看")
        dg.sendButton.performClick()
        val fg = v.videoCommentFg!!
        d.until(what = "new row") { fg.comments.firstOrNull()?.comment?.content == "好看" }
        // The new comment must also be the server's first for this video, matching its top place
        // in the list.
        assertEquals("好看", server.comments(id)[0].get("content").asString)
        assertFalse(dg.isShowing)
    }

    @Test
    fun emptyCommentIsRefused() {
        val v = d.openVideo()
        val before = server.comments(id).size
        v.findViewById<View>(R.id.btn_pinglun).performClick()
        (d.dialog as InputTextMsgDialog).sendButton.performClick()
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast())
        // The refusal happens before any request, so the server's count is unchanged.
        assertEquals(before, server.comments(id).size)
    }

    @Test
    fun recommendationOpensAnotherVideoAndAuthorOpensTheUserPage() {
        val v = d.openVideo(series)
        val fg = v.detail()
        d.until(what = "episodes and recommendations") { fg.items.any { it.itemType == 1 } && fg.items.any { it.itemType == 4 } }
        // The first type-4 item's videoBean gives the id the screen should switch to.
        val pos = fg.items.indexOfFirst { it.itemType == 4 }
        val other = fg.items[pos].videoBean!!.video_id
        d.boundRow(v.list(), 1)
        d.tapBoundRow(v.list(), pos)
        // id follows VideoAt.currentVideo, so this waits for the screen to take on the other video
        // and play from its media folder.
        d.until(what = "other video") { id == other && v.isPrepared && (v.curVideoPath?.contains("media/$other/") == true) }
        val count = catalogVideo(other).get("album_num").asInt
        // Row 1's nested list must be rebuilt with the other video's album_num items.
        d.until(what = "its episodes in the row") { d.boundRow(v.list(), 1).findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.itemCount == count }
        d.boundRow(v.list(), 0).findViewById<View>(R.id.user_layout).performClick()
        d.awaitTop(UserHomeAt::class.java)
    }

    @Test
    fun shareShowsTheQrAndTheDialogCopiesAndSaves() {
        val v = d.openVideo()
        val share = v.findViewById<View>(R.id.btn_share)
        share.performClick()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.shareCodeImage).visibility)
        (d.dialog as ShareDialog).findViewById<View>(R.id.btn_fuzhi).performClick()
        val clip = (v.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied link must carry the device's invite code as ii and the current video id as
        // vv.
        assertTrue(clip.endsWith("?ii=" + PrefsManager.getDevInitBean().invite_code + "&vv=$id"))
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        share.performClick()
        share.performClick()
        (d.dialog as ShareDialog).findViewById<View>(R.id.btn_baocun).performClick()
        // Robolectric records sent broadcasts; the last media-scan intent names the saved file,
        // which must not be empty.
        val scan = shadowOf(d.app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(File(scan.data!!.path!!).length() > 0)
    }

    @Test
    fun feedbackSendsCategoryAndText() {
        val v = d.openVideo()
        v.findViewById<View>(R.id.btn_fankui).performClick()
        val dg = d.dialog as FeedbackDialog
        dg.findViewById<TextView>(R.id.btn_pianyuan).performClick()
        dg.findViewById<TextView>(R.id.edt_fankui).text = "片源卡顿"
        dg.findViewById<View>(R.id.btn_zaixian_tijiao).performClick()
        d.until(what = "feedback") { server.feedback().any { it.get("msg").asString == "片源卡顿" } && !dg.isShowing }
        val f = server.feedback().first { it.get("msg").asString == "片源卡顿" }
        // The category sent as ctg must be the text of the btn_pianyuan option that was picked.
        assertEquals(dg.findViewById<TextView>(R.id.btn_pianyuan).text.toString(), f.get("ctg").asString)
        assertEquals("$id", f.get("video_id").asString)
    }

    @Test
    fun playingSavesHistoryAndPauseReportsWatchTime() {
        val v = d.openVideo()
        // Playing episode 1 must store a history entry for this video with album 1.
        d.until(what = "history") { PrefsManager.getVideById(id)?.album == 1 }
        // TJmap keys take the form <video id>_<episode>. Setting 301 and finishing the screen must
        // then send read_time 301 for this video.
        val key = "${id}_1"
        assertTrue(v.TJmap.containsKey(key))
        v.TJmap[key] = 301
        v.finish()
        d.pump()
        d.until(what = "read_time") { server.readTimes().any { it.get("video_id").asString == "$id" && it.get("read_time").asString == "301" } }
    }

    @Test
    fun destroyStopsTheScreenTimers() {
        // java.util.Timer threads are non-daemon by default and named Timer-N; live non-daemon
        // threads with an empty name are counted too.
        fun timers() = Thread.getAllStackTraces().keys.filter { it.isAlive && !it.isDaemon && (it.name.isEmpty() || it.name.startsWith("Timer-")) }
        val before = timers()
        val v = d.openVideo()
        assertTrue(timers().size > before.size)
        v.finish()
        d.pump()
        // A short sleep lets ended timer threads exit before the list is compared with the one
        // taken before opening.
        Thread.sleep(200)
        assertEquals(before, timers())
    }
}
