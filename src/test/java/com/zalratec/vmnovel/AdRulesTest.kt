/*
 * Checks how FunUtils chooses an ad merchant and an api tag id for the INSERT position from the
 * server's ad list. Each test loads a list into the application's adInfo, asks for a choice, and
 * records a showing by bumping a per-merchant SPUtils counter.
 */
package com.zalratec.vmnovel

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.utils.FunUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which merchant serves an ad position: rotation, per-merchant caps, and a new list resetting both. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    /**
     * Built only for its side effects: the driver resets statics and points the app's hosts at the
     * stub server.
     */
    init {
        AppDriver()
    }

    private fun serve(md5: String, list: String) {
        XsApp.getInstance().adInfo = Gson().fromJson("""{"insert":{"md5":"$md5","sdk_list":$list}}""", AdInfoResp::class.java)
    }

    private fun pick() = FunUtils.getCurAdMerchant("INSERT")

    /**
     * Counts one showing under the key INSERT=<merchant>.
     */
    private fun shown(merchant: String) =
        SPUtils.getInstance().put("INSERT=$merchant", SPUtils.getInstance().getInt("INSERT=$merchant", 0) + 1)

    @Test
    fun merchantsTakeTurnsUntilEachReachesItsCap() {
        // csj may show once and gdt twice: picks go csj, gdt, gdt, then the empty string once both
        // counts reach their caps.
        serve("a", """[{"sdk_name":"csj","num":1},{"sdk_name":"gdt","num":2}]""")
        assertEquals("csj", pick()); shown("csj")
        assertEquals("gdt", pick()); shown("gdt")
        assertEquals("gdt", pick()); shown("gdt")
        assertEquals("", pick())
    }

    @Test
    fun anUncappedMerchantIsNeverExhausted() {
        // num -1 leaves gromore uncapped, so it keeps being chosen after csj's single showing.
        serve("b", """[{"sdk_name":"csj","num":1},{"sdk_name":"gromore","num":-1}]""")
        assertEquals("csj", pick()); shown("csj")
        assertEquals("gromore", pick()); shown("gromore")
        assertEquals("gromore", pick())
    }

    @Test
    fun aNewListFromTheServerStartsTheCountsAgain() {
        serve("c", """[{"sdk_name":"csj","num":1}]""")
        assertEquals("csj", pick()); shown("csj")
        assertEquals("", pick())
        // A list with a new md5 makes csj available again, although its stored count is still 1.
        serve("d", """[{"sdk_name":"csj","num":1}]""")
        assertEquals("csj", pick())
    }

    @Test
    fun apiTagIdsTakeTurnsAndAShorterListStartsAgain() {
        serve("e", """[{"sdk_name":"api","num":-1,"tag_id_list":["t1","t2","t3"]}]""")
        assertEquals("t1", FunUtils.getApiId("INSERT"))
        assertEquals("t2", FunUtils.getApiId("INSERT"))
        // After t1 and t2, a one-item list gives t9 rather than continuing at the third position.
        serve("f", """[{"sdk_name":"api","num":-1,"tag_id_list":["t9"]}]""")
        assertEquals("t9", FunUtils.getApiId("INSERT"))
    }
}
