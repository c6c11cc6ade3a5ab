/*
 * Drives the download flow under Robolectric: queueing episodes and single videos from the video
 * screen's download panel, the ad gate in front of downloads, and the downloads list with its
 * pause, resume, series page, local playback and edit-mode delete. Before each test, every task
 * left in the shared download manager is deleted, and a daemon thread starts accepting connections
 * on a loopback socket that never answers, which keeps one video in the queue. The helpers queue
 * work either by tapping through the panel or by calling FunUtils directly, then wait on the task
 * state. The tests then open the downloads list from the home screen and read its rows. Teardown
 * restores the ads catalog entry, finishes the live activities, and closes the stalled socket and
 * every connection it accepted.
 */
package com.zalratec.vmnovel

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jeffmony.downloader.VideoDownloadManager
import com.zalratec.vmnovel.data.entity.MMVideo
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.dialog.BuffVideoDialog
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.video.LocalVideoFullAt
import com.zalratec.vmnovel.video.VideoAt
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadAt
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadJiHeAt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val d = AppDriver()
    private val server = AppDriver.server
    /**
     * Deep copy taken when the test object is built, before any test replaces the ads entry, so
     * tearDown can put the original back.
     */
    private val savedAds = server.catalog().get("ads").deepCopy()
    /**
     * A singleton shared by all tests, which is why freshDownloads empties it first.
     */
    private val manager = VideoDownloadManager.getInstance()
    /**
     * Connections accepted on the stalled socket; they stay open with nothing written, so a client
     * waits on them until tearDown closes them.
     */
    private val held = mutableListOf<Socket>()
    /**
     * Port 0 lets the system pick a free port, bound to loopback only with a backlog of 5;
     * queueStalled builds its URL from localPort.
     */
    private val stalled = ServerSocket(0, 5, InetAddress.getLoopbackAddress())

    @Before
    fun freshDownloads() {
        // Deletes every task left by an earlier test, files included as the true flag asks, then
        // refreshes FunUtils' download info so both start empty.
        manager.downloadTaskItems.forEach { manager.deleteVideoTask(it, true) }
        FunUtils.updateVideoDownInfo()
        // Each accepted socket is kept in held; closing stalled in tearDown makes accept throw
        // IOException, which breaks the loop.
        thread(isDaemon = true) { while (true) held.add(try { stalled.accept() } catch (e: IOException) { break }) }
    }

    @After
    fun tearDown() {
        server.catalog().add("ads", savedAds)
        // Finishes only activities not yet destroyed, then pumps so the finishes run before the
        // sockets are closed.
        d.controllers.filter { !it.get().isDestroyed }.forEach { it.get().finish() }
        d.pump()
        stalled.close()
        held.forEach { it.close() }
    }

    /**
     * Throws if the video screen has no current video.
     */
    private val id get() = VideoAt.currentVideo!!.video_id

    /**
     * Clicks the download button to open the panel; the panel fragment's view must exist by the
     * time its episode list is read.
     */
    private fun panel(v: VideoAt): RecyclerView {
        v.findViewById<View>(R.id.btn_dwonload).performClick()
        return v.videoDownloadFg!!.requireView().findViewById(R.id.recy_xiazai)
    }

    /** Downloads as the video screen does, from the home screen (the downloads page is one tap away). */
    private fun queue(videoId: Int, album: Int, single: Boolean) {
        val bean = VideoBean()
        bean.video_id = videoId
        FunUtils.downVideo(bean, object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {}
            override fun onResponse(call: Call?, response: Response?) {}
        }, single, album)
        // Task ids are videoId_album, e.g. 1_2 for video 1, album 2; waiting for success means the
        // file is complete before the list is opened.
        d.until(what = "task ${videoId}_$album") { FunUtils.getDownInfoByID("${videoId}_$album")?.isSuccessState == true }
    }

    /** A single video whose download never gets an answer, so it stays in the queue. */
    private fun queueStalled(videoId: Int) {
        // A one-album video whose URL points at the stalled socket, so its task never finishes;
        // unlike queue, this does not wait.
        val video = MMVideo()
        video.video_id = videoId
        video.album_num = 1
        video.url_http = "http://127.0.0.1:${stalled.localPort}/media/$videoId/1.mp4"
        FunUtils.moveServices(video)
    }

    private fun downloads(): DownLoadAt {
        // Clicks the home screen's downloads button and waits for the downloads activity to be on
        // top.
        d.awaitTop(HomeAt::class.java).findViewById<View>(R.id.btn_xiazai).performClick()
        return d.awaitTop(DownLoadAt::class.java)
    }

    /**
     * getChildAt counts from the first visible row, so a position of 3 with firstVisiblePosition 2
     * reads child 1.
     */
    private fun ListView.stateOf(pos: Int) = getChildAt(pos - firstVisiblePosition).findViewById<TextView>(R.id.download_state).text.toString()

    @Test
    fun episodeFromThePanelIsDownloadedIntoItsSeries() {
        val v = d.openVideo(series)
        // More than three episodes means rows 0 and 1 both exist before the panel is opened.
        d.until(what = "episodes") { v.videoDownloadFg!!.episodes.size > 3 }
        val rv = panel(v)
        d.tapBoundRow(rv, 1)
        d.until(what = "queued") { ShadowToast.showedToast("已加入下载列表") }
        val task = manager.downloadTaskItems.single()
        // Row 1 is album 2, so the id ends in _2, and the group name is the video id, which ties
        // the episode to its series.
        assertEquals("${id}_2", task.id)
        assertEquals("$id", task.groupName)
        d.until(what = "downloaded") { task.isSuccessState }
        assertTrue(File(task.filePath).length() > 0)
        // The row's play marker shows once the file is done.
        d.until(what = "row marked") { d.boundRow(rv, 1).findViewById<View>(R.id.bofang_status).visibility == View.VISIBLE }
        // Tapping a finished row again must not add a second task.
        d.tapBoundRow(rv, 1)
        d.pump()
        assertEquals(1, manager.downloadTaskItems.size)
        val name = catalogVideo(id).get("video_name").asString
        v.finish()
        val list = downloads().findViewById<ListView>(R.id.download_listview)
        d.until(what = "series row") { list.childCount == 1 }
        // The series row's title is the catalog name followed by the suffix.
        assertEquals("$name———", list.getChildAt(0).findViewById<TextView>(R.id.download_title).text.toString())
    }

    @Test
    fun singleVideoIsDownloadedOnItsOwn() {
        val v = d.openVideo(single)
        d.tapBoundRow(panel(v), 0)
        d.until(what = "queued") { manager.downloadTaskItems.size == 1 }
        assertEquals("${id}_1", manager.downloadTaskItems[0].id)
        // A single video's task has an empty group name, so it gets a row of its own rather than
        // joining a series.
        assertEquals("", manager.downloadTaskItems[0].groupName)
    }

    @Test
    fun downloadGateOffersTheAdAndItsRewardCoversTheNextDownloads() {
        // Ads config that puts csj on the cache and video positions, with an inspire id set; the
        // assertions below expect the count to be 3 after the rewarded download and 2 after the
        // next one.
        server.catalog().add("ads", JsonParser().parse("""{"positions":{"cache":{"md5":"m","interval_num":3,"interval":0,
            "sdk_list":[{"sdk_name":"csj","num":-1,"tag_id_list":[]}]},"video":{"md5":"m","interval_num":0,"interval":0,
            "sdk_list":[{"sdk_name":"csj","num":-1,"tag_id_list":[]}]}},
            "sdk":{"ads_csj":{"app_id":"5001","app_name":"","open":"","banner":"","insert":"","inspire":"945","stream":""}}}"""))
        val v = d.tapVideoTile(series)
        d.until(what = "episodes") { v.videoDownloadFg!!.episodes.size > 3 }
        val rv = panel(v)
        d.tapBoundRow(rv, 0)
        // The first tap shows the offer dialog instead of queueing, so no task exists until the
        // offer's button is clicked.
        val offer = d.dialog as BuffVideoDialog
        assertTrue(manager.downloadTaskItems.isEmpty())
        offer.findViewById<View>(R.id.btn_go_buff).performClick()
        d.until(what = "rewarded download") { manager.downloadTaskItems.size == 1 }
        assertEquals(3, FunUtils.UserBuffNumber())
        // With the reward taken, the next tap queues directly and lowers the count by one.
        d.tapBoundRow(rv, 1)
        d.until(what = "second download") { manager.downloadTaskItems.size == 2 }
        assertEquals(2, FunUtils.UserBuffNumber())
    }

    @Test
    fun listHasARowPerSeriesAndPerSingleVideoAndPausesAndResumes() {
        d.enterHome()
        queue(1, 1, false)
        queue(1, 2, false)
        // Video 2 never finishes, so its row is still active when pause is clicked below.
        queueStalled(2)
        val list = downloads().findViewById<ListView>(R.id.download_listview)
        // Two rows: one for video 1's series, holding both episodes, and one for the single video
        // 2.
        d.until(what = "rows") { list.childCount == 2 }
        // The series row's item has id -1, so the first index whose id differs is the single
        // video's row and 1 - single is the series row.
        val single = (0..1).first { list.getItemAtPosition(it).let { t -> (t as com.jeffmony.downloader.model.VideoTaskItem).id != "-1" } }
        assertEquals("共2个视频", list.stateOf(1 - single))
        // Back from the series' own page, this list gets the updates again.
        list.performItemClick(list.getChildAt(1 - single), 1 - single, 0)
        d.awaitTop(DownLoadJiHeAt::class.java).finish()
        d.pump()
        d.until(what = "rows again") { list.childCount == 2 }
        // Pause button on the downloads screen; the stalled video's row then starts with the
        // paused text.
        d.awaitTop(DownLoadAt::class.java).findViewById<View>(R.id.pause_task_btn).performClick()
        d.until(what = "paused") { list.stateOf(single).startsWith("已暂停") }
        // Clicking the paused row resumes it.
        list.performItemClick(list.getChildAt(single), single, 0)
        d.until(what = "resumed") { !list.stateOf(single).startsWith("已暂停") }
    }

    @Test
    fun seriesRowOpensItsEpisodesAndAFinishedOnePlaysLocally() {
        d.enterHome()
        queue(1, 1, false)
        queue(1, 2, false)
        val list = downloads().findViewById<ListView>(R.id.download_listview)
        d.until(what = "series row") { list.childCount == 1 }
        list.performItemClick(list.getChildAt(0), 0, 0)
        val series = d.awaitTop(DownLoadJiHeAt::class.java).findViewById<ListView>(R.id.download_listview)
        // Waits for both episode rows and for the first row to show the finished state.
        d.until(what = "episode rows") { series.childCount == 2 && series.stateOf(0) == "已完成" }
        series.performItemClick(series.getChildAt(0), 0, 0)
        val player = d.awaitTop(LocalVideoFullAt::class.java)
        // The first task listed for video 1 gives the file the player is expected to use.
        val file = File(FunUtils.getDownInfo("1")[0].filePath)
        d.until(what = "local playback") { player.playerView!!.isPlaying }
        // The local server on port 8081 takes the file path as its URL path and must return the
        // same bytes.
        val served = URL("http://127.0.0.1:8081/" + file.path).readBytes()
        assertTrue(served.contentEquals(file.readBytes()))
        val outside = File.createTempFile("outside", ".mp4").apply { writeText("x"); deleteOnExit() }
        // A temp file the app never downloaded must be answered with 404.
        assertEquals(404, (URL("http://127.0.0.1:8081" + outside.path).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun editModeDeletesTheSelectedDownloadsAndTheirFiles() {
        d.enterHome()
        queue(1, 1, false)
        // One series episode and one single video, so the list has two rows.
        queue(2, 1, true)
        val files = manager.downloadTaskItems.map { File(it.filePath) }
        val at = downloads()
        val list = at.findViewById<ListView>(R.id.download_listview)
        d.until(what = "rows") { list.childCount == 2 }
        // Edit mode shows the delete bar; both rows are then selected by clicking them.
        at.findViewById<View>(R.id.edit_button).performClick()
        assertEquals(View.VISIBLE, at.findViewById<View>(R.id.delete_layout).visibility)
        list.performItemClick(list.getChildAt(0), 0, 0)
        list.performItemClick(list.getChildAt(1), 1, 0)
        at.findViewById<View>(R.id.delete_btn).performClick()
        d.until(what = "deleted") { list.childCount == 0 }
        assertTrue(manager.downloadTaskItems.isEmpty())
        // The files captured before deletion must be gone from disk as well.
        assertFalse(files.any { it.exists() })
        at.findViewById<View>(R.id.edit_button).performClick()
        // With no downloads left, the edit button only shows a toast.
        assertEquals("暂无下载!", ShadowToast.getTextOfLatestToast())
    }
}
