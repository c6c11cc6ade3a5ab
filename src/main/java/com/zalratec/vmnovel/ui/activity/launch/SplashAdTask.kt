/*
 * Runnable that starts the splash-ad load and reports back through SplashSubscriber.
 */
package com.zalratec.vmnovel.ui.activity.launch

class SplashAdTask(val activity: LaunchAt) : Runnable {

    override fun run() {
        activity.viewModel.loadSplashAd(SplashSubscriber(this))
    }
}
