/*
 * Tracks foreground sessions. onForeground sets the app flag and stamps the time. onBackground
 * clears the flag, passes the time to the view model and reports how long the session ran.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.blankj.utilcode.util.Utils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.UserManager

class AppForegroundWatcher(private val viewModel: HomeVM) : Utils.OnAppStatusChangedListener {
    var lastActiveTime = System.currentTimeMillis()
    override fun onBackground(activity: android.app.Activity?) {
        XsApp.getInstance().isForeground = false
        viewModel.setBackgroundTime(System.currentTimeMillis())
        val currentTime = System.currentTimeMillis()
        // For example, 95400 ms elapsed gives 95 seconds. Before the first onForeground, the start
        // is the watcher's creation time.
        val onlineSeconds = ((currentTime - lastActiveTime) / 1000).toInt()
        LogUpUtils.Factory.onLineTime(onlineSeconds)
        UserManager.isLogin()
    }

    override fun onForeground(activity: android.app.Activity?) {
        XsApp.getInstance().isForeground = true
        lastActiveTime = System.currentTimeMillis()
    }
}
