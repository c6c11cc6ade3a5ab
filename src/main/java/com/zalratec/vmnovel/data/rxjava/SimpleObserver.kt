/*
 * Gives every BaseObserver callback an empty body, so subclasses override only the ones they need.
 */
package com.zalratec.vmnovel.data.rxjava

open class SimpleObserver<T> : BaseObserver<T>() {

    override fun getClassType(): Class<T> = TODO("not implemented")

    override fun onStart() {

    }

    override fun onSuccess(t: T) {
    }

    override fun onFail(reason: String, errorCode: Int?) {

    }

    override fun onFinish(completedSuccessful: Boolean, result: T?, e: Throwable?) {

    }

    override fun onJsonData(reason: String) {
    }
}
