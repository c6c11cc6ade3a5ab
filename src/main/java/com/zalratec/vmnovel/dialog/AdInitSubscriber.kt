/*
 * Handles the splash-config response, which LoadingDialog requests only after app info arrives.
 * onFinish saves the config, which may be null, to preferences and sends true to the dialog's
 * subscriber without checking the success flag, then calls dismiss. onFail logs the reason and,
 * only while a subscriber is still set, sends it an error and dismisses.
 */
package com.zalratec.vmnovel.dialog

import com.zalratec.vmnovel.data.entity.AdInitConfig
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager

class AdInitSubscriber internal constructor(private val dialog: LoadingDialog) :
    SimpleObserver<AdInitConfig>() {
    override fun getClassType(): Class<AdInitConfig> {
        return AdInitConfig::class.java
    }

    override fun onFinish(success: Boolean, config: AdInitConfig?, throwable: Throwable?) {
        super.onFinish(success, config, throwable)
        PrefsManager.setSdkConfig(config)
        dialog.subscriber!!.onNext(true)
        dialog.dismiss()
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        MLog.e("onFail", reason)
        if (dialog.subscriber != null) {
            dialog.subscriber!!.onError(Throwable())
            dialog.dismiss()
        }
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }
}
