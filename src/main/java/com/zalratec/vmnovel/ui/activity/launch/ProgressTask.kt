/*
 * Runs one step of the launch progress bar; after the last step, or once an ad has loaded, it
 * moves to the main screen.
 */
package com.zalratec.vmnovel.ui.activity.launch

class ProgressTask(val activity: LaunchAt, val progress: Int, val maxProgress: Int, val step: Int) : Runnable {
    override fun run() {
        if (activity.initOver) return
        if (progress < maxProgress && !activity.viewModel.adLoaded) {
            // For example, progress 300 of 1500 shows 0.2, then schedules the next step at 300
            // plus `step`.
            activity.binding.skipView.setProgress((progress * 1.0f) / maxProgress)
            activity.toMain(maxProgress, progress + step)
        } else {
            if (!activity.viewModel.adLoaded)
                activity.binding.skipView.setProgress(1f)
            activity.toMain()
        }
    }

}
