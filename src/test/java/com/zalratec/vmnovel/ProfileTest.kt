/*
 * Robolectric tests of the profile tab: user name, ad-free days, invite QR code, sharing, entering
 * an invite code, the row links, and the MineFragment shown when the catalog's cc.i_key is 0. The
 * tests change the catalog held by AppDriver.server, and restore() runs after each test to set
 * i_key back to 1 and ads_expire back to 0. profile() enters home, takes tab 5 as a
 * PropagandaFragment and waits until the user's invite code appears in its text, so that later
 * reads see loaded data. friendsCode() asks the stub server for a user under a new device id,
 * which gives a code that is not the test user's own.
 */
package com.zalratec.vmnovel

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.zalratec.vmnovel.dialog.InviteCodeDialog
import com.zalratec.vmnovel.dialog.ShareDialog
import com.zalratec.vmnovel.ui.activity.BrowseHistory.BrowseHistoryAt
import com.zalratec.vmnovel.ui.activity.Feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.TiShen.MineFragment
import com.zalratec.vmnovel.ui.activity.Upload.UpLoadAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.main.propaganda.PropagandaFragment
import com.zalratec.vmnovel.ui.activity.seting.SetingAt
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.videoDownLoader.download.DownLoadAt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val d = AppDriver()
    private val catalog = AppDriver.server.catalog()

    @After
    fun restore() {
        catalog.getAsJsonObject("cc").addProperty("i_key", 1)
        catalog.addProperty("ads_expire", 0)
    }

    private fun profile(): View {
        d.enterHome()
        val me = d.tab<PropagandaFragment>(5)
        d.until(what = "invite stats") { me.requireView().findViewById<TextView>(R.id.text_share_code).text.contains(PrefsManager.getDevInitBean().invite_code) }
        return me.requireView()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheUserTheAdFreeTimeAndTheShareQrCode() {
        // ads_expire is in seconds: now plus two days plus 600 s, which the screen must show as 2
        // days; the 600 s margin keeps the value above two full days while the test runs.
        catalog.addProperty("ads_expire", System.currentTimeMillis() / 1000 + 2 * 86400 + 600)
        val me = profile()
        val user = PrefsManager.getDevInitBean()
        assertEquals(user.nickname, text(me, R.id.user_name))
        assertEquals("登录", text(me, R.id.btn_login))
        assertEquals("2天", text(me, R.id.text_free_ads_day))
        // The QR code is drawn as a bitmap 500 pixels wide.
        val qr = (me.findViewById<ImageView>(R.id.enCodeImage1).drawable as BitmapDrawable).bitmap
        assertEquals(500, qr.width)
        assertEquals("我的邀请码：" + user.invite_code, text(me, R.id.text_share_code))
        assertEquals("已推广 0 人", text(me, R.id.text_tuiguang))
    }

    @Test
    fun shareSavesThePosterAndCopiesTheLink() {
        val me = profile()
        me.findViewById<View>(R.id.btn_invite).performClick()
        d.until(what = "share dialog") { d.dialog is ShareDialog }
        d.dialog!!.findViewById<View>(R.id.btn_baocun).performClick()
        // Saving the poster is checked through the media-scan broadcast it sends: the file named
        // in that broadcast must exist and must not be empty.
        val scan = shadowOf(d.app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(File(scan.data!!.path!!).length() > 0)
        me.findViewById<View>(R.id.btn_invite).performClick()
        d.until(what = "share dialog") { d.dialog is ShareDialog }
        d.dialog!!.findViewById<View>(R.id.btn_fuzhi).performClick()
        d.toasted("复制成功")
        val clip = (d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied link is cc.url_fx with the user's invite code appended as the ii query
        // parameter.
        assertEquals(d.app.getSysInitBean().cc!!.url_fx + "?ii=" + PrefsManager.getDevInitBean().invite_code, clip.toString())
    }

    /** A second user, made on the server as another device would: its invite code. */
    private fun friendsCode(): String {
        val c = URL(AppDriver.server.baseUrl() + "user/invite").openConnection()
        // A new device-id on each call, built from nanoTime, makes each call ask as a device the
        // server has not seen before.
        c.setRequestProperty("device-id", "friend-" + System.nanoTime())
        // The body is a JSON string that holds encoded content; it is decoded with
        // AppConfig.contentKey and parsed a second time to reach data.invite_code.
        val body = JsonParser().parse(c.getInputStream().reader().readText()).asString
        return JsonParser().parse(ChapterContentUtil.decode(body, AppConfig.contentKey)).asJsonObject
            .getAsJsonObject("data").get("invite_code").asString
    }

    @Test
    fun inviteCodeNeedsThreeCharactersAndTheServersYes() {
        val me = profile()
        me.findViewById<View>(R.id.btn_shuru).performClick()
        d.until(what = "invite dialog") { d.dialog is InviteCodeDialog }
        val dialog = d.dialog!!
        val code = dialog.findViewById<EditText>(R.id.etCode)
        // Two characters are rejected with a toast; the user's own code is refused while the
        // dialog stays open; only another user's code succeeds and closes the dialog.
        code.setText("ab")
        dialog.findViewById<View>(R.id.tvSure).performClick()
        d.toasted("请输入完整的邀请码")
        code.setText(PrefsManager.getDevInitBean().invite_code)
        dialog.findViewById<View>(R.id.tvSure).performClick()
        d.toasted("不能填写自己的邀请码")
        assertTrue(dialog.isShowing)
        code.setText(friendsCode())
        dialog.findViewById<View>(R.id.tvSure).performClick()
        d.toasted("邀请成功！")
        assertFalse(dialog.isShowing)
    }

    @Test
    fun profileRowsOpenTheirScreens() {
        val me = profile()
        // Each row must put its screen on top; finishing that screen and pumping returns to the
        // profile before the next tap.
        for ((id, screen) in listOf(R.id.btn_lishi to BrowseHistoryAt::class.java, R.id.btn_xiazai to DownLoadAt::class.java,
                R.id.btn_yijianfankui to FeedbackAt::class.java, R.id.btn_wodeshangchuan to UpLoadAt::class.java,
                R.id.btn_wodeshezhi to SetingAt::class.java, R.id.btn_login to LoginAt::class.java)) {
            me.findViewById<View>(id).performClick()
            d.awaitTop(screen).finish()
            d.pump()
        }
    }

    @Test
    fun reviewModeProfileOpensTheAgreementsLoginAndChecksTheVersion() {
        // With i_key 0, tab 5 is a MineFragment; restore() puts the value back afterwards.
        catalog.getAsJsonObject("cc").addProperty("i_key", 0)
        d.enterHome()
        val mine = d.tab<MineFragment>(5).requireView()
        for ((id, page) in listOf(R.id.btn_yonghuxieyi to R.string.AGREEMENT_URL, R.id.btn_yinsixieyi to R.string.PRIVACY_URL,
                R.id.btn_guanyuwomen to R.string.ABOUT_WE)) {
            mine.findViewById<View>(id).performClick()
            val web = d.awaitTop(WebsiteAt::class.java)
            // Each link opens WebsiteAt with the url that FunUtils.getHtml gives for that string
            // resource.
            assertEquals(FunUtils.getHtml(page), web.intent.getStringExtra("url"))
            web.finish()
            d.pump()
        }
        mine.findViewById<View>(R.id.btn_login).performClick()
        d.awaitTop(LoginAt::class.java).finish()
        d.pump()
        mine.findViewById<View>(R.id.btn_check_version).performClick()
        d.toasted("当前版本为最新版本")
        // Raising up.new_version to 99 in the stored SysInitBean makes the same button open
        // UpgradeDg, where the first tap only showed the up-to-date toast.
        PrefsManager.setSysInitBean(PrefsManager.getSysInitBean().apply { up!!.new_version = 99 })
        mine.findViewById<View>(R.id.btn_check_version).performClick()
        d.until(what = "upgrade dialog") { d.dialog is UpgradeDg }
    }
}
