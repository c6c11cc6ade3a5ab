/*
 * Feeds encoded bodies directly into a SimpleObserver subclass, with no network, to fix how it
 * decodes and delivers them. Recorder keeps what reaches onSuccess, onFail and onFinish. deliver()
 * subscribes it to a one-item Observable and then idles the main looper until onFinish has run or
 * five seconds have passed.
 */
package com.zalratec.vmnovel

import android.os.Looper
import com.zalratec.vmnovel.data.entity.DevInit
import com.zalratec.vmnovel.data.entity.MSG
import com.zalratec.vmnovel.data.entity.TokenFailedEvent
import com.zalratec.vmnovel.data.entity.rankBean
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import me.goldze.mvvmhabit.bus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Observable
import stubserver.StubServer

/** How an encoded answer reaches the app's observers (ContentParser and DataResultAction). */
@RunWith(RobolectricTestRunner::class)
class ResponseProtocolTest {

    private class Recorder<T>(private val type: Class<T>) : SimpleObserver<T>() {
        var success: T? = null
        var failed: String? = null
        /**
         * null means onFinish has not run yet; deliver() polls this field.
         */
        var finished: Boolean? = null
        override fun getClassType(): Class<T> = type
        override fun onSuccess(t: T) { success = t }
        override fun onFail(reason: String, errorCode: Int?) { failed = reason }
        override fun onFinish(completedSuccessful: Boolean, result: T?, e: Throwable?) { finished = completedSuccessful }
    }

    private fun <T> deliver(body: String, type: Class<T>): Recorder<T> {
        val recorder = Recorder(type)
        Observable.just(body).subscribe(recorder)
        val end = System.currentTimeMillis() + 5000
        // Each turn sleeps 10 ms and then runs the queued main-looper work, for at most 5000 ms in
        // total.
        while (recorder.finished == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return recorder
    }

    /**
     * Encodes with the same AppConfig.contentKey the app decodes with.
     */
    private fun encoded(json: String) = StubServer.encode(json, AppConfig.contentKey)

    @Test
    fun anArrayAnswerIsWrappedWithItsCodeAndMessage() {
        // rankBean's data is a list, and its code and msg are taken from the outer object.
        val r = deliver(encoded("""{"code":200,"msg":"ok","data":[{"block_id":7,"name":"热播榜"}]}"""), rankBean::class.java)
        assertEquals(true, r.finished)
        assertEquals(200, r.success!!.code)
        assertEquals("ok", r.success!!.msg)
        assertEquals("热播榜", r.success!!.data!![0].name)
        // An object answer is read whole even without its code and message.
        assertEquals("t1", deliver(encoded("""{"data":{"token":"t1"}}"""), DevInit::class.java).success!!.token)
    }

    @Test
    fun anAnswerWithoutDataIsReadWholeAndAnExpiredTokenIsAnnounced() {
        var announced = false
        val subscription = RxBus.getDefault().toObservable(TokenFailedEvent::class.java).subscribe { announced = true }
        // Code 10009 still reaches onSuccess, and the bus also carries a TokenFailedEvent; the
        // subscription is disposed before the assertions so it does not stay active after the
        // test.
        val r = deliver(encoded("""{"code":10009,"msg":"登录已过期","data":null}"""), MSG::class.java)
        subscription.dispose()
        assertEquals(10009, r.success!!.code)
        assertTrue(announced)
    }

    @Test
    fun anUnreadableAnswerEndsWithoutSuccessOrFailure() {
        // A body that cannot be decoded calls onFinish with false and calls neither onSuccess nor
        // onFail.
        val r = deliver("not an encoded answer", MSG::class.java)
        assertEquals(false, r.finished)
        assertNull(r.success)
        assertNull(r.failed)
    }
}
