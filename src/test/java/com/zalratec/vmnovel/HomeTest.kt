/*
 * Tests the home activity: the feed tab shown first, an interstitial turned on by the ads config,
 * an invite link taken from the clipboard, tab switching by clicks and by RxBus page events, and
 * foreground tracking across pause and resume. The ads catalog entry is copied when the test is
 * built and put back after each test.
 */
package com.zalratec.vmnovel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.zalratec.vmnovel.data.entity.onChangeClassicPage
import com.zalratec.vmnovel.dialog.TgVideoDialog
import com.zalratec.vmnovel.ui.activity.main.FragmentTags
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.main.classic.ClassicFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankFragment
import me.goldze.mvvmhabit.bus.RxBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val d = AppDriver()
    private val catalog = AppDriver.server.catalog()
    private val savedAds = catalog.get("ads").deepCopy()

    @After
    fun restore() {
        catalog.add("ads", savedAds)
    }

    /**
     * True only if the fragment with this tag exists, is added and is not hidden; a missing
     * fragment gives false.
     */
    private fun shown(home: HomeAt, tag: String) =
        home.supportFragmentManager.findFragmentByTag(tag)?.let { it.isAdded && !it.isHidden } == true

    @Test
    fun homeOpensOnTheFeedTab() {
        val home = d.enterHome()
        assertTrue(home.binding.tab1.isSelected)
        assertTrue(home.supportFragmentManager.findFragmentByTag(FragmentTags.FRAGMENT_ONE_TAG) is ClassicFragment)
        assertEquals(1, home.currentPage())
    }

    @Test
    fun interstitialShowsWhenTheServerOpensIt() {
        // Ads config that opens the insert position with csj and an insert id, so home shows an
        // interstitial.
        catalog.add("ads", JsonParser().parse("""{"positions":{"insert":{"md5":"i1","interval_num":0,"interval":0,
            "sdk_list":[{"sdk_name":"csj","num":-1,"tag_id_list":[]}]}},
            "sdk":{"ads_csj":{"app_id":"5001","app_name":"","open":"","banner":"","insert":"9001","inspire":"","stream":""}}}"""))
        d.enterHome()
        // The interstitial's request count for csj is stored in preferences and reaches 1.
        d.until(what = "interstitial") { SPUtils.getInstance().getInt("INSERT=" + AppConfig.CSJ) == 1 }
    }

    @Test
    fun copiedInviteLinkIsTakenUpOnHome() {
        val clipboard = d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Invite text in the hash-separated form that home reads from the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", "inviteKey#101001#1#1"))
        d.enterHome()
        d.until(what = "promo video dialog") { d.dialog is TgVideoDialog }
        // The clip is emptied once home has taken it up.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun tabClicksAndPageEventsSwitchTheTab() {
        val home = d.enterHome()
        home.binding.tab3.performClick()
        d.pump()
        assertTrue(shown(home, FragmentTags.FRAGMENT_THREE_TAG))
        assertTrue(home.supportFragmentManager.findFragmentByTag(FragmentTags.FRAGMENT_THREE_TAG) is RankFragment)
        assertFalse(shown(home, FragmentTags.FRAGMENT_ONE_TAG))
        // An onChangeClassicPage(2) event selects tab 2 just as a click would.
        RxBus.getDefault().post(onChangeClassicPage(2))
        d.pump()
        assertTrue(home.binding.tab2.isSelected)
        assertTrue(shown(home, FragmentTags.FRAGMENT_TWO_TAG))
    }

    @Test
    fun leavingAndComingBackIsTracked() {
        d.enterHome()
        val home = d.controllers.last()
        d.pump()
        // Pause and stop clear the app's foreground flag; start and resume set it again.
        home.pause().stop()
        assertFalse(d.app.isForeground)
        home.start().resume()
        assertTrue(d.app.isForeground)
    }
}
