/*
 * Wraps UpgradeService.openAPKFile as a (String) -> Int function, keeping the service for later
 * calls.
 */
package com.zalratec.vmnovel.ui.service

internal class OpenApkFileReference : (String) -> Int {

    private var service: UpgradeService
    internal constructor(service: UpgradeService){
        this.service = service
    }

    override fun invoke(path: String): Int {
        return service.openAPKFile(path)
    }
}
