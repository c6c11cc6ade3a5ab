/*
 * Tests the feedback screen reached from the profile page: the empty-text guard, the type buttons,
 * the character counter, submission, the history list with its replies and relative times, copying
 * the landing page URL, and the login screen's link into feedback. Submissions are checked against
 * what the test server recorded. The helper waits for that record and for any dialog to close
 * before the test goes on.
 */
package com.zalratec.vmnovel

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.ui.activity.Feedback.FeedbackAt
import com.zalratec.vmnovel.ui.activity.Feedback.FeedbackHistoryAt
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val d = AppDriver()

    private fun feedback(): FeedbackAt {
        d.openProfile()
        d.tapOn(R.id.btn_yijianfankui)
        return d.awaitTop(FeedbackAt::class.java)
    }

    private fun submit(at: FeedbackAt, text: String) {
        at.findViewById<EditText>(R.id.mSearchContentEt).setText(text)
        d.tapOn(R.id.btn_tijiao)
        // Waits both for the server to hold a feedback with exactly this msg and for the dialog to
        // close, so a second submit cannot overlap the first.
        d.until(what = "sent") { AppDriver.server.feedback().any { it["msg"].asString == text } && d.dialog == null }
    }

    @Test fun b1_submitWithTypeTextAndCounter() {
        val at = feedback()
        // Submitting with empty text only shows a toast.
        d.tapOn(R.id.btn_tijiao)
        assertEquals("请输入内容后提交", shownToast())
        d.tapOn(R.id.btn_pianyuan)
        val type = at.findViewById<TextView>(R.id.btn_pianyuan).text.toString()
        // Clicking a type button makes its label the screen's category, which is later sent as
        // ctg.
        assertEquals(type, at.category)
        at.findViewById<EditText>(R.id.mSearchContentEt).setText("播放卡顿")
        // The counter shows typed length over 200, so four characters read 4/200.
        assertEquals("4/200", at.findViewById<TextView>(R.id.text_count).text.toString())
        submit(at, "播放卡顿")
        assertEquals("提交成功", shownToast())
        assertEquals(type, AppDriver.server.feedback()[0]["ctg"].asString)
    }

    @Test fun b2_historyShowsTheReplyOnlyWhenGiven() {
        val at = feedback()
        submit(at, "第一条反馈")
        submit(at, "第二条反馈")
        // The history's row 0 shows the second submission, and the reply and time set here are
        // what row 0 displays.
        AppDriver.server.feedback()[0].addProperty("reply", "已处理")
        // 7300 seconds ago is 2 h 1 min 40 s, and the row shows whole hours, so 2.
        AppDriver.server.feedback()[0].addProperty("create_time", System.currentTimeMillis() / 1000 - 7300)
        d.tapOn(R.id.btn_history)
        val history = d.awaitTop(FeedbackHistoryAt::class.java)
        val list = history.findViewById<RecyclerView>(R.id.mRecyclerView)
        d.until(what = "history") { list.adapter != null }
        d.pump()
        fun row(i: Int) = list.layoutManager!!.findViewByPosition(i)!!
        assertEquals("第二条反馈", row(0).findViewById<TextView>(R.id.text_desc).text.toString())
        assertEquals("已处理", row(0).findViewById<TextView>(R.id.text_reply).text.toString())
        assertEquals("2小时前", row(0).findViewById<TextView>(R.id.text_time).text.toString())
        // The other record has no reply, so its reply layout is gone.
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.layout_reply).visibility)
    }

    @Test fun b3_copyTheLandingPageUrl() {
        val at = feedback()
        // The expected URL is the server base followed by ldy.
        val url = AppDriver.server.baseUrl() + "ldy"
        assertEquals(url, at.findViewById<TextView>(R.id.text_ldy).text.toString())
        d.tapOn(R.id.text_ldy)
        assertEquals("复制成功", shownToast())
        val clip = (d.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(url, clip.getItemAt(0).text.toString())
    }

    @Test fun forgotPasswordOpensFeedback() {
        d.openProfile()
        d.tapOn(R.id.btn_login)
        d.awaitTop(LoginAt::class.java)
        d.tapOn(R.id.btn_wangji)
        d.awaitTop(FeedbackAt::class.java)
    }
}
