/*
 * Robolectric tests of the settings screen and the upgrade flow: the version check, the debug
 * panel, downloading and installing an upgrade through UpgradeService, the forced-upgrade screen
 * and WebsiteAt. The tests edit the catalog's up object, and restore() clears it and copies back
 * each entry of the deep copy taken when the test instance was built. The upgrade tests depend on
 * a fixed order: tapping update starts the service, runStartedService() must then create and start
 * it by hand, because Robolectric only records started services, and only then can a test wait for
 * what the service does.
 */
package com.zalratec.vmnovel

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.zalratec.vmnovel.data.entity.check_integrity_class
import com.zalratec.vmnovel.dialog.UpgradeNoticeDialog
import com.zalratec.vmnovel.ui.activity.seting.SetingAt
import com.zalratec.vmnovel.ui.activity.upgrade.UpMustDgAt
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeProgressDg
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.ui.service.UpgradeService
import kotlinx.android.synthetic.main.at_setting.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val d = AppDriver()
    private val up = AppDriver.server.catalog().getAsJsonObject("up")
    private val saved = up.deepCopy()

    @After fun restore() {
        // The object is cleared in place rather than replaced, because up is the same JsonObject
        // the catalog holds.
        up.entrySet().clear()
        saved.entrySet().forEach { up.add(it.key, it.value) }
    }

    private fun settings(): SetingAt {
        d.openProfile()
        d.tapOn(R.id.btn_wodeshezhi)
        return d.awaitTop(SetingAt::class.java)
    }

    /** Runs the service the dialog started, as the system would. */
    private fun runStartedService() {
        val intent = shadowOf(d.app).nextStartedService
        assertEquals(UpgradeService::class.java.name, intent.component!!.className)
        // startCommand(0, 1) means no flags and start id 1.
        Robolectric.buildService(UpgradeService::class.java, intent).create().startCommand(0, 1)
    }

    @Test fun u1_versionCheckAndTheDebugPanelFromTheSeventhTap() {
        val at = settings()
        assertEquals("当前版本V1.0", at.text_cur_version.text.toString())
        d.tapOn(R.id.btn_check_version)
        assertEquals("当前版本为最新版本", shownToast())
        // Six taps leave the debug panel hidden; the seventh shows it, together with a dialog
        // whose texts include an APPID: line.
        repeat(6) { d.tapOn(R.id.btn_debug) }
        assertEquals(View.GONE, at.debug_info.visibility)
        d.tapOn(R.id.btn_debug)
        assertEquals(View.VISIBLE, at.debug_info.visibility)
        assertTrue(mutableListOf<String>().also { AppDriver.texts(d.dialog!!.window!!.decorView, it) }.any { it.startsWith("APPID:") })
    }

    /** Runs the app's main thread until it starts an activity for the action (which pump() would drop). */
    private fun awaitStarted(action: String): Intent {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            // Idles the main looper in 100 ms steps, then drains the recorded started activities
            // and returns the first with a matching action; the others are discarded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            generateSequence { shadowOf(d.app).nextStartedActivity }.firstOrNull { it.action == action }?.let { return it }
        }
        // The failure message includes the current screen.
        throw AssertionError("no $action; screen: ${d.screen()}")
    }

    @Test fun u2_upgradeDownloadsWithProgressThenHandsTheApkToTheInstaller() {
        // new_version 2 makes the check open UpgradeDg, which shows the intro text.
        up.addProperty("new_version", 2)
        up.addProperty("intro", "新版本说明")
        settings()
        d.tapOn(R.id.btn_check_version)
        val dg = d.dialog as UpgradeDg
        assertEquals("新版本说明", dg.findViewById<TextView>(R.id.tv_des).text.toString())
        d.tapOn(R.id.tv_update)
        val progress = d.dialog as UpgradeProgressDg
        runStartedService()
        // Without the install permission the settings screen hears the hint and the system page opens.
        awaitStarted(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        assertEquals("请允许安装未知来源应用，返回后继续安装", shownToast())
        // The progress dialog reached 100% and was closed before the install step.
        assertEquals("100%", progress.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertFalse(progress.isShowing)
        // Once the install permission is granted, calling the service's installCallback with the
        // downloaded path opens a VIEW intent with the APK MIME type.
        shadowOf(d.app.packageManager).setCanRequestPackageInstalls(true)
        UpgradeService.installCallback!!(UpgradeService.apkPath!!)
        assertEquals("application/vnd.android.package-archive", awaitStarted(Intent.ACTION_VIEW).type)
    }

    @Test fun u2_aFailedDownloadClosesTheDialogs() {
        up.addProperty("new_version", 2)
        // force_version 2 hides tv_think in UpgradeDg, and the unreachable url makes the download
        // fail, which must close every dialog.
        up.addProperty("force_version", 2)
        up.addProperty("url", "http://127.0.0.1:1/vmnovel.apk")
        settings()
        d.tapOn(R.id.btn_check_version)
        val dg = d.dialog as UpgradeDg
        assertEquals(View.GONE, dg.findViewById<View>(R.id.tv_think).visibility)
        d.tapOn(R.id.tv_update)
        runStartedService()
        d.until(what = "dialogs closed") { d.dialog == null }
        assertFalse(dg.isShowing)
    }

    @Test fun u3_forcedUpgradeScreenShowsTheNotice() {
        val home = d.openProfile()
        UpMustDgAt.start(home, check_integrity_class().apply { intro = "请升级到最新版本"; url = AppDriver.server.baseUrl() + "apk/vmnovel.apk" })
        val at = d.awaitTop(UpMustDgAt::class.java)
        d.until(what = "notice") { d.dialog is UpgradeNoticeDialog }
        assertEquals("请升级到最新版本", d.dialog!!.findViewById<TextView>(R.id.tv_des).text.toString())
        // Back is ignored on the forced-upgrade screen, which stays open.
        at.onBackPressed()
        assertFalse(at.isFinishing)
    }

    @Test fun u4_webPageProgressBackCloseAndApkLinks() {
        val home = d.openProfile()
        val page = AppDriver.server.baseUrl() + "share"
        WebsiteAt.start(home, page, "分享")
        val at = d.awaitTop(WebsiteAt::class.java)
        val web = at.findViewById<WebView>(R.id.ww_website)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // Progress is fed by calling the WebView's chrome client directly; at 100 the bar is
        // hidden.
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        assertEquals(40, at.findViewById<ProgressBar>(R.id.loading_progress).progress)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(View.GONE, at.findViewById<View>(R.id.loading_progress).visibility)
        // An .apk link is not loaded in the page; it starts a VIEW activity.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, AppDriver.server.baseUrl() + "apk/vmnovel.apk")
        assertEquals(Intent.ACTION_VIEW, shadowOf(d.app).nextStartedActivity.action)
        shadowOf(web).setCanGoBack(true)
        // When the WebView can go back, the back key goes back in the page instead of closing the
        // screen.
        at.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(at.isFinishing)
        // The last child of titleView is used as the close control; tapping it finishes the
        // screen.
        at.findViewById<ViewGroup>(R.id.titleView).let { it.getChildAt(it.childCount - 1) }.performClick()
        d.pump()
        assertTrue(at.isFinishing)
        // Started with the extra true, a download started from the page starts a service.
        WebsiteAt.start(home, page, "下载", true)
        val dl = d.awaitTop(WebsiteAt::class.java)
        shadowOf(dl.findViewById<WebView>(R.id.ww_website)).downloadListener.onDownloadStart(page + ".apk", "", "", "", 0)
        assertNotNull(shadowOf(d.app).nextStartedService)
    }
}
