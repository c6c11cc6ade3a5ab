package com.zalratec.vmnovel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the plain (non-binding) screens: sets the layout, then runs the set-up hooks that the
 * screens override, in a fixed order.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    open fun getPageName(): String = javaClass.simpleName

    open fun getTitleText(): String = ""

    open fun initStatusBar() {}

    open fun initImmersionBar() {}

    open fun initView() {}

    open fun configViews() {}

    /** Screens with a timer start it here, after their views are configured. */
    open fun initAndStartTimer() {
        configViews()
    }

    open fun initDatas() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initStatusBar()
        initImmersionBar()
        initView()
        initAndStartTimer()
        initDatas()
        initData()
    }

    override fun onResume() {
        super.onResume()
        XsApp.getInstance().setPageName(getPageName())
    }

    /** Loading states: the screens show their progress in their own views. */
    open fun showLoading() {}

    open fun hideLoading() {}

    open fun dismissLoading() {}

    open fun hideProgress() {}

    open fun onLoadFinished() {}

    open fun onResumeData() {}

    open fun onDataRefresh() {}
}
