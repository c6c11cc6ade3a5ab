package com.zalratec.vmnovel.ui.activity.main

import android.app.Application
import com.zalratec.vmnovel.data.network.BaseRepository
import me.goldze.mvvmhabit.base.BaseViewModel

class HomeVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    private var backgroundTime = 0L

    /** When the app last went to the background. */
    fun setBackgroundTime(time: Long) {
        backgroundTime = time
    }
}
