/*
 * Handles the app-info response, the first of LoadingDialog's two requests. On success it saves
 * the response in preferences and on the application object, then starts the splash-config request
 * through LoadingDialog.retryLoad. On failure it sends an error to the dialog's subscriber and
 * calls the dialog's dismiss, which closes the window only when canDismiss is true.
 */
package com.zalratec.vmnovel.dialog

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager

class AdInfoSubscriber internal constructor(private val dialog: LoadingDialog) :
    SimpleObserver<AdInfoResp>() {
    override fun getClassType(): Class<AdInfoResp> {
        return AdInfoResp::class.java
    }

    override fun onSuccess(t: AdInfoResp) {
        super.onSuccess(t)
        PrefsManager.setAdConfig(t)
        XsApp.getInstance().adInfoResp = t
        LoadingDialog.retryLoad(dialog)
    }

    override fun onFail(reason: String, code: Int?) {
        super.onFail(reason, code)
        dialog.subscriber!!.onError(Throwable())
        MLog.e("onFail", "loadAdDg::onFail")
        dialog.dismiss()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onJsonData(reason: String) {
        super.onJsonData(reason)
    }
}
