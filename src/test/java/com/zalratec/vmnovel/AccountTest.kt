/*
 * Drives the account screens end to end under Robolectric against the stub server: login checks,
 * registration, logout, account removal, an uploader's home page reached from watch history, and
 * the edit-user screen. Each test works only through taps and the looper pumps that follow them.
 * Accounts a test logs into are first created over HTTP with serverAccount, so the app's own login
 * call finds them.
 */
package com.zalratec.vmnovel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.entity.VideoBeanLish
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt
import com.zalratec.vmnovel.ui.activity.editUser.EditUserAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userHome.UserHomeAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.VideoAt
import kotlinx.android.synthetic.main.at_login.*
import kotlinx.android.synthetic.main.at_recommend.bl_mRefresh
import kotlinx.android.synthetic.main.at_recommend.mRecyclerView
import kotlinx.android.synthetic.main.at_recommend.title_name
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val d = AppDriver()

    /**
     * Opens the login screen from the profile tab; awaitTop pumps until LoginAt is on top, or
     * fails after its timeout.
     */
    private fun loginScreen(): LoginAt {
        d.openProfile()
        d.tapOn(R.id.btn_login)
        return d.awaitTop(LoginAt::class.java)
    }

    private fun LoginAt.fill(account: String, pw: String, again: String = pw) {
        edt_id.setText(account); edt_pw.setText(pw); edt_pw_again.setText(again)
    }

    /**
     * Creates the account on the server, logs in with it, and returns once the logged-in panel is
     * visible.
     */
    private fun loggedIn(account: String): LoginAt {
        serverAccount(account, "secret1")
        val at = loginScreen()
        at.fill(account, "secret1")
        d.tapOn(R.id.btn_login)
        d.until(what = "logged in") { at.user_info_layout.visibility == View.VISIBLE }
        return at
    }

    @Test fun a1_loginChecksThenLogsInAndKeepsTheToken() {
        serverAccount("reader01", "secret1")
        val at = loginScreen()
        // The first tap has empty fields and gets a toast straight away.
        d.tapOn(R.id.btn_login)
        assertEquals("账号密码不能为空", shownToast())
        // "abcd" has 4 characters, one fewer than the 5 that the next toast names.
        at.fill("abcd", "secret1")
        d.tapOn(R.id.btn_login)
        assertEquals("账号密码不能小于5位", shownToast())
        at.fill("reader01", "wrong11")
        d.tapOn(R.id.btn_login)
        // The wait also requires that no dialog is showing, so whatever showed during the request
        // has closed before the login button is checked.
        d.until(what = "refusal") { shownToast() == "账号或密码错误" && d.dialog == null }
        assertEquals(View.VISIBLE, at.btn_login.visibility)
        at.fill("reader01", "secret1")
        d.tapOn(R.id.btn_login)
        d.until(what = "logged in") { at.user_info_layout.visibility == View.VISIBLE }
        assertEquals("登录成功", shownToast())
        assertEquals("reader01", at.findViewById<TextView>(R.id.user_name).text)
        // After login the stored device bean has login_type 2, and its token is the one kept as
        // the user token; a3 expects 1 after logout.
        val bean = PrefsManager.getDevInitBean()
        assertEquals(2, bean.login_type)
        assertEquals(bean.token, PrefsManager.getUserToken())
    }

    @Test fun a2_registerThroughTheToggleThenLogsIn() {
        val at = loginScreen()
        // btn_zhuce toggles register mode: it reveals the repeat-password field and relabels
        // itself.
        d.tapOn(R.id.btn_zhuce)
        assertEquals(View.VISIBLE, at.edt_pw_again.visibility)
        assertEquals("登陆账号", at.findViewById<TextView>(R.id.btn_zhuce).text)
        // The repeat password differs from the password only in its last character, which is
        // enough for registration to be refused with a toast.
        at.fill("newbie02", "passw0rd", "passw0rx")
        d.tapOn(R.id.btn_register)
        assertEquals("两次密码必须一致！", shownToast())
        at.edt_pw_again.setText("passw0rd")
        d.tapOn(R.id.btn_register)
        d.until(what = "logged in") { at.user_info_layout.visibility == View.VISIBLE }
        assertEquals("newbie02", PrefsManager.getDevInitBean().nickname)
    }

    @Test fun a3_logoutTakesAFreshDeviceToken() {
        val at = loggedIn("leaver03")
        d.tapOn(R.id.btn_logout)
        // Logging out takes a guest token: login_type drops back to 1, and the wait also needs no
        // dialog showing.
        d.until(what = "guest token") { PrefsManager.getDevInitBean().login_type == 1 && d.dialog == null }
        assertEquals("已退出登录", shownToast())
        assertEquals(PrefsManager.getDevInitBean().token, PrefsManager.getUserToken())
        assertEquals(View.VISIBLE, at.btn_login.visibility)
    }

    @Test fun a4_logOffAfterConfirmRestartsTheAppAsAGuest() {
        loggedIn("gone0004")
        d.tapOn(R.id.btn_logoff)
        // android.R.id.button1 is the positive button of the confirm dialog. tapOn looks in the
        // open dialog first, so it presses that button and not a view of the screen.
        d.tapOn(android.R.id.button1)
        d.until(what = "logged off") { shownToast() == "账号已注销" }
        // Removing the account ends on HomeAt again with a guest (login_type 1) whose login screen
        // shows the login button.
        d.awaitTop(HomeAt::class.java)
        assertEquals(1, PrefsManager.getDevInitBean().login_type)
        d.tapOn(R.id.tab5)
        d.tapOn(R.id.btn_login)
        assertEquals(View.VISIBLE, d.awaitTop(LoginAt::class.java).btn_login.visibility)
    }

    @Test fun a5_uploaderHomeFromAWatchedVideoWithLoadMore() {
        // Seeds watch history with one entry (video_id 1, album 1), so the history list has a row
        // to open.
        PrefsManager.addVideoLishi(VideoBeanLish().apply { videoData = VideoBean().apply { video_id = 1 }; album = 1 })
        d.openProfile()
        d.tapOn(R.id.btn_lishi)
        // The extra pump lets the list bind its rows; getChildAt(0) is null if nothing was bound.
        d.awaitTop(BrowseHistoryAt::class.java).also { d.pump() }.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0).performClick()
        val video = d.awaitTop(VideoAt::class.java)
        // The uploader row may not exist yet when VideoAt opens, so the test waits for it before
        // tapping.
        d.until(what = "uploader row") { video.findViewById<View>(R.id.user_layout) != null }
        d.tapOn(R.id.user_layout)
        val home = d.awaitTop(UserHomeAt::class.java)
        assertEquals("影视小编", home.title_name.text.toString())
        d.until(what = "first page") { home.itemAdp!!.data.isNotEmpty() }
        // One autoLoadMore call asks for one page, so it is repeated on every check until the
        // adapter holds exactly one footer; by then the pages hold 12 items together.
        d.until(what = "the end") { home.bl_mRefresh.autoLoadMore(); home.itemAdp!!.footerLayoutCount == 1 }
        assertEquals(12, home.itemAdp!!.data.size)
        // A reused row shows what its own video's channel shows: an episode count (2-4) and a score (1-3).
        for (i in 0 until 12) {
            // Each row is checked against its own item: channel 1 hides mJiShuTv and channel 4
            // hides mScoreTv, so a channel-4 row shows the episode count but no score.
            val row = d.boundRow(home.mRecyclerView, i)
            val channel = home.itemAdp!!.data[i].videoBean.video_channel
            assertEquals("row $i", if (channel == 1) View.GONE else View.VISIBLE, row.findViewById<View>(R.id.mJiShuTv).visibility)
            assertEquals("row $i", if (channel == 4) View.GONE else View.VISIBLE, row.findViewById<View>(R.id.mScoreTv).visibility)
        }
        d.tapBoundRow(home.mRecyclerView, 0)
        // The identity check tells the newly opened VideoAt apart from the one still below it in
        // the stack.
        d.until(what = "video") { d.top is VideoAt && d.top !== video }
    }

    @Test fun a6_editUserOpensAndCloses() {
        // Nothing in the app starts this screen yet; it is opened the way its own start() does.
        val login = loggedIn("editor06")
        EditUserAt.start(login)
        val edit = d.awaitTop(EditUserAt::class.java)
        d.tapOn(R.id.btn_back)
        // tapOn pumps after the click, which destroys finishing activities, and isFinishing stays
        // true afterwards.
        assertTrue(edit.isFinishing)
    }
}

/** Launches the app as a user does, agrees to the privacy terms and opens the profile tab. */
fun AppDriver.openProfile(): HomeAt {
    // After LaunchAt starts, each round clicks the privacy agree button if that dialog is showing;
    // the loop succeeds once HomeAt is on top.
    launch()
    until(what = "home") {
        dialog?.findViewById<View>(R.id.llArgree)?.performClick()
        top is HomeAt
    }
    // The cast fails with ClassCastException if anything other than HomeAt is on top after the tab
    // tap.
    tapOn(R.id.tab5)
    return top as HomeAt
}

/** Taps a view of the open dialog, else of the top screen, and lets the app react. */
fun AppDriver.tapOn(id: Int) {
    (dialog?.findViewById<View>(id) ?: top!!.findViewById<View>(id)).performClick()
    // The pump runs the looper, so work posted by click handlers, newly started activities and
    // crashes all surface before the caller checks anything.
    pump()
}

/** The text of the latest toast, also when it was drawn in its own view. */
fun shownToast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** An account made on the server, as another device would. */
fun serverAccount(account: String, pw: String) {
    val body = RequestBody.create(MediaType.parse("application/json"), "{\"account\":\"$account\",\"password\":\"$pw\"}")
    // Posts synchronously to the stub server's user/register, the server the app's hosts point at.
    // The response is closed unread, so a refused registration is not noticed here.
    OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl() + "user/register").post(body).build()).execute().close()
}
