/*
 * Provides an empty view model for the classify screen that ignores every lifecycle event it
 * receives.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class ClassifyViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {

    }

}
