/*
 * Takes the downloaded APK path from the rx chain, stores it with an install action on the shared
 * UpgradeService.installer and runs that action. Completion or error clears isDownloading, and an
 * error also posts a fail event.
 */
package com.zalratec.vmnovel.ui.service

import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.EventManager
import rx.Subscriber

class UpgradeSubscriber : Subscriber<String> {
    private var service: UpgradeService
    internal constructor(service: UpgradeService){
        this.service = service
    }

    override fun onCompleted() {
        service.isDownloading = false
    }


    override fun onError(e: Throwable?) {
        EventManager.postUpgradeFailEvent(UpgradeFailEvent())
        service.isDownloading = false
    }

    override fun onNext(s: String?) {
        MLog.e("安装==" ,s)
        // A null path makes s!! throw here.
        UpgradeService.installer.apkFilePath = s!!
        UpgradeService.installer.installAction = OpenApkFileReference(service)

        UpgradeService.installer.installAction!!.invoke(s)
    }

}
