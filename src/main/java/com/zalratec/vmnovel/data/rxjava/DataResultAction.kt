/*
 * Receives the parsed value on the main thread and, when it is non-null, calls onSuccess and then
 * onJsonData with the decoded body, clears content, and marks success. If the parsed value is a
 * BaseBean whose code is 10009, it posts TokenFailedEvent on RxBus. onFinish runs in finally.
 */
package com.zalratec.vmnovel.data.rxjava

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.TokenFailedEvent
import com.zalratec.vmnovel.utils.MLog

import kotlin.jvm.internal.Ref

import me.goldze.mvvmhabit.bus.RxBus

import rx.functions.Action1

internal class DataResultAction<T>(private val observer: BaseObserver<T>, private val completedFlag: Ref.BooleanRef) : Action1<T?> {
    override fun call(o: T?) {
        try {
            if (o != null) {
                observer.onSuccess(o)
                observer.onJsonData(observer.content!!)
                observer.content = ""
                // Set only after both callbacks return, so an exception thrown from either one
                // leaves the flag false.
                completedFlag.element = true
            }
            val result = observer.parsedResult
            if ((result is BaseBean)
                && result.code==10009) {
                RxBus.getDefault().post(TokenFailedEvent())
            }
        } catch (e: Exception) {
            // Exceptions thrown by the subclass's onSuccess or onJsonData also land here.
            observer.onFail("数据解析失败")
            MLog.e(e.message)
        } finally {
            observer.onFinish(completedFlag.element, observer.parsedResult, null)
        }

    }
}
