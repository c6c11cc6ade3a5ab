/*
 * Lifecycle-aware ViewModel for the classic screen with no state or behavior of its own; onAny
 * ignores every lifecycle event.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class ClassicViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {

    }
}
