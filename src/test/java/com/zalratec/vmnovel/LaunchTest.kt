/*
 * Tests app start from the launch activity: app and current-activity tracking, the cold start's
 * consent dialog and init, the privacy links, a warm start in a new process, the splash skip
 * button, a missing network, a configured splash ad, a failed integrity check, and a later upgrade
 * offer. saved is a deep copy of the whole catalog. After each test, the up, check_integrity and
 * ads entries, which the tests change, are put back from it.
 */
package com.zalratec.vmnovel

import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.zalratec.vmnovel.dialog.PrivacyDialog
import com.zalratec.vmnovel.dialog.UpgradeNoticeDialog
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.propaganda.PropagandaFragment
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val d = AppDriver()
    private val catalog = AppDriver.server.catalog()
    private val saved = catalog.deepCopy()

    @After
    fun restore() {
        for (key in listOf("up", "check_integrity", "ads")) catalog.add(key, saved.get(key))
    }

    @Test
    fun appStartCreatesTheAppAndTracksItsActivities() {
        assertSame(d.app, XsApp.getInstance())
        val launch = d.launch()
        // The launch activity is both the current activity and the stored launch context.
        assertSame(launch, XsApp.curActivity)
        assertSame(launch, XsApp.LaunchContext)
    }

    @Test
    fun coldStartInitsThenAsksConsentAndGoesHome() {
        d.launch()
        d.agreeToPrivacy()
        // After consent, the init's main host is the test server, a device token is stored, and
        // firstlaunch is false.
        assertEquals(d.app.getSysInitBean().cc!!.host_main, AppDriver.server.baseUrl())
        assertNotNull(PrefsManager.getDevInitBean().token)
        assertFalse(SPUtils.getInstance().getBoolean("firstlaunch", true))
        d.awaitTop(HomeAt::class.java)
    }

    @Test
    fun privacyLinksOpenTheWebPage() {
        d.launch()
        d.until(what = "privacy dialog") { d.dialog is PrivacyDialog }
        val tip = d.dialog!!.findViewById<TextView>(R.id.tvTip)
        val text = tip.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // The tip holds two clickable spans; the second one opens the web page.
        assertEquals(2, spans.size)
        spans[1].onClick(tip)
        d.pump()
        assertTrue(d.top is WebsiteAt)
    }

    @Test
    fun warmStartInANewProcessGoesStraightToTheSplashAndAppliesTheRefreshedInit() {
        d.enterHome().finish()
        d.pump()
        // A new process keeps only the preferences.
        FunUtils.isTiShen = null
        d.app.setSysInitBean(null)
        d.launch()
        d.pump()
        // Consent was already given, so no privacy dialog appears.
        assertTrue(d.dialog !is PrivacyDialog)
        val home = d.awaitTop(HomeAt::class.java)
        d.until(what = "feed header") { home.findViewById<View>(R.id.btn_lishi) != null }
        // The refreshed init shows the history button, and bottom tab 5 holds the
        // PropagandaFragment.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btn_lishi).visibility)
        assertTrue(d.tab<Fragment>(5) is PropagandaFragment)
    }

    @Test
    fun skipButtonEndsTheCountdown() {
        d.launch()
        d.agreeToPrivacy()
        // Waits until the countdown shows its skip view before clicking it.
        d.until(what = "countdown") { (d.top as? LaunchAt)?.viewModel?.vmSkipVisibility?.get() == android.view.View.VISIBLE }
        (d.top as LaunchAt).binding.skipView.performClick()
        d.awaitTop(HomeAt::class.java, 1000)
    }

    @Test
    fun withoutANetworkTheSplashGivesUpAndGoesHome() {
        // No active network, so the splash gives up and goes home.
        shadowOf(d.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        d.launch()
        d.agreeToPrivacy()
        d.awaitTop(HomeAt::class.java)
    }

    @Test
    fun configuredMerchantShowsItsSplashThenHome() {
        // Ads config that puts csj on the open position with an open id.
        catalog.add("ads", JsonParser().parse("""{"positions":{"open":{"md5":"m1","interval_num":0,"interval":0,
            "sdk_list":[{"sdk_name":"csj","num":-1,"tag_id_list":[]}]}},
            "sdk":{"ads_csj":{"app_id":"5001","app_name":"","open":"887","banner":"","insert":"","inspire":"","stream":""}}}"""))
        d.launch()
        d.agreeToPrivacy()
        d.awaitTop(HomeAt::class.java)
        // The splash position counts its requests per merchant.
        assertEquals(1, SPUtils.getInstance().getInt("1=" + AppConfig.CSJ))
    }

    @Test
    fun failedIntegrityCheckForcesTheUpdate() {
        // Status 0 fails the check; the intro text and the APK URL feed the forced update dialog.
        catalog.getAsJsonObject("check_integrity").addProperty("status", 0)
        catalog.getAsJsonObject("check_integrity").addProperty("intro", "修复)闪退(问题")
        catalog.getAsJsonObject("check_integrity").addProperty("url", AppDriver.server.baseUrl() + "apk/vmnovel.apk")
        d.launch()
        d.until(what = "forced update") { d.dialog is UpgradeNoticeDialog }
        // The intro is shown verbatim, parentheses included.
        assertEquals("修复)闪退(问题", d.dialog!!.findViewById<TextView>(R.id.tv_des).text.toString())
        // Back does not dismiss the forced dialog.
        d.dialog!!.onBackPressed()
        assertTrue(d.dialog is UpgradeNoticeDialog)
    }

    @Test
    fun newerServerVersionOffersTheUpgradeOnALaterLaunch() {
        d.enterHome().finish()
        // A newer version on the server than the app has.
        catalog.getAsJsonObject("up").addProperty("new_version", 2)
        // This launch runs on the stored init and refreshes it in the background.
        d.launch()
        d.awaitTop(HomeAt::class.java).finish()
        // This second launch uses the refreshed init and offers the upgrade.
        d.launch()
        d.until(what = "upgrade dialog") { d.dialog is UpgradeDg }
    }
}
