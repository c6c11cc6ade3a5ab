/*
 * A Subscriber that keeps the last string from onNext and turns it into a typed result when the
 * stream completes. On completion the string goes through ContentParser on the io scheduler, and
 * DataResultAction then hands the result to the callbacks on the Android main thread. Both helpers
 * read and write this object's content and parsedResult fields. On error, a stored host preference
 * is rewritten and BookApi.reset_instanceStatic is called before HTTP codes are mapped to onFail.
 * The onError path ends with onFinish, and so does the onCompleted path when no body was received.
 * Subclasses supply the Gson target type and every callback.
 */
package com.zalratec.vmnovel.data.rxjava

import android.text.TextUtils

import com.blankj.utilcode.util.SPUtils as BlankjSPUtils
import com.zalratec.vmnovel.data.network.BookApi

import kotlin.jvm.internal.Ref

import me.goldze.mvvmhabit.utils.SPUtils

import retrofit2.adapter.rxjava.HttpException

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 返回结果处理
 */
abstract class BaseObserver<T> : Subscriber<String>() {
    /**
     * parsedResult holds the parsed result; content holds the raw body from onNext and is replaced by its
     * decoded form.
     */
    internal var parsedResult: T? = null
    internal var content: String? = null

    /**
     * The class Gson deserializes into inside ContentParser.
     */
    abstract fun getClassType(): Class<T>

    abstract fun onJsonData(json: String)

    abstract override fun onStart()

    /**
     * Called at the end of both the error path and the completion path. result is null whenever
     * completedSuccessful is false because of an error.
     */
    abstract fun onFinish(completedSuccessful: Boolean, result: T?, e: Throwable?)

    abstract fun onSuccess(t: T)

    abstract fun onFail(reason: String, errorCode: Int? = 0)


    override fun onCompleted() {
        // A shared mutable flag, so DataResultAction can set it on the main thread and read it
        // back in its own finally block.
        val completedSuccessful = Ref.BooleanRef()
        completedSuccessful.element = false
        val content = this.content
        if (content != null) {
            // ContentParser ignores the value that just emits and reads observer.content instead.
            // Parsing runs on io and delivery runs on the main thread, so onCompleted returns
            // before any callback fires.
            Observable.just(content).map(ContentParser(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DataResultAction(this, completedSuccessful))
        } else {
            // Without a body, a previously set parsedResult is delivered directly.
            try {
                // onSuccess runs only when parsedResult was set some other way. Otherwise the
                // result is just onFinish(false, null, null).
                if (parsedResult != null) {
                    onSuccess(parsedResult!!)
                    completedSuccessful.element = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                onFinish(completedSuccessful.element, parsedResult, null)
            }

        }
    }

    override fun onError(e: Throwable?) {
        // If the two stored values are equal, host_static_a is set from the other preference
        // library's host_static. Otherwise it is set from that library's host_static_b. Either way
        // the value is written before reset_instanceStatic is called.
        if (TextUtils.equals(SPUtils.getInstance().getString("host_static_a"), SPUtils.getInstance().getString("host_static_b"))) {
            SPUtils.getInstance().put("host_static_a", BlankjSPUtils.getInstance().getString("host_static"))
        } else {
            SPUtils.getInstance().put("host_static_a", BlankjSPUtils.getInstance().getString("host_static_b"))
        }
        BookApi.reset_instanceStatic()
        // When e or its message is null, onFail is skipped and only onFinish(false, null, e) runs.
        if (e != null && e.message != null) {
            if (e is HttpException) {
                val apiException = ApiException(e, e.code())
                when (e.code()) {
                    // For 401 and 403, onFail runs without a display message being set first.
                    HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> onFail(apiException.message!!, apiException.code)
                    HTTP_INTERNAL_ERROR, HTTP_BAD_GATEWAY, HTTP_SERVICE_UNAVAILABLE, HTTP_GATEWAY_TIMEOUT -> {
                        apiException.setDisplayMessage(apiException.message!!)
                        onFail(apiException.message!!, apiException.code)
                    }
                    HTTP_NOT_FOUND -> {
                        apiException.setDisplayMessage(apiException.message!!)
                        onFail(apiException.message!!, apiException.code)
                    }
                    HTTP_REQUEST_TIMEOUT -> {
                        apiException.setDisplayMessage(apiException.message!!)
                        onFail(apiException.message!!, apiException.code)
                    }
                    else -> {
                        apiException.setDisplayMessage(apiException.message!!)
                        onFail(apiException.message!!, apiException.code)
                        onFinish(false, null, e)
                        return
                    }
                }
            } else {
                // Errors that are not HTTP errors pass only the message, so errorCode takes its
                // default of 0.
                onFail(e.message!!)
            }
        }
        onFinish(false, null, e)
    }

    override fun onNext(t: String) {
        // Each emission overwrites the last one, so only the final string is parsed.
        content = t
    }
}

/**
 * HTTP 状态码
 */
private const val HTTP_UNAUTHORIZED = 401
/**
 * These constants are private to this file and are used only by the when in onError.
 */
private const val HTTP_FORBIDDEN = 403
private const val HTTP_NOT_FOUND = 404
private const val HTTP_REQUEST_TIMEOUT = 408
private const val HTTP_INTERNAL_ERROR = 500
private const val HTTP_BAD_GATEWAY = 502
private const val HTTP_SERVICE_UNAVAILABLE = 503
private const val HTTP_GATEWAY_TIMEOUT = 504
