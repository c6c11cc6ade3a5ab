package com.zalratec.vmnovel.ui.activity.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Base of the home tabs and their pages: inflates the layout, runs the set-up hooks once the view
 * exists, and calls the lazy hooks the first time the page is visible.
 */
abstract class LazyLoadFragment : Fragment() {
    private var loaded = false
    private var lastVisibleTime = 0L

    protected open fun getLayoutId(): Int = 0

    protected open fun setContentView(): Int = 0

    open fun initView() {}

    open fun setupViews() {}

    open fun initViews() {}

    open fun configViews() {}

    open fun initData() {}

    protected open fun lazyLoad() {}

    open fun onLazyLoad() {}

    /** Later visibilities; lastTime is the seconds since the page was last shown. */
    open fun onUserVisible(lastTime: Int) {}

    open fun onPageChange(position: Int) {}

    open fun onTabSelected(position: Int) {}

    /** The nav with this id was chosen: the page of that nav takes over. */
    open fun onNavChanged(id: Int) {
        if (view != null) {
            onPageChange(id)
            onTabSelected(id)
        }
    }

    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById<T>(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = if (getLayoutId() != 0) getLayoutId() else setContentView()
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupViews()
        initViews()
        configViews()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !isHidden) visible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) visible()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) visible()
    }

    private fun visible() {
        val now = System.currentTimeMillis()
        if (!loaded) {
            loaded = true
            lazyLoad()
            onLazyLoad()
        } else {
            onUserVisible(((now - lastVisibleTime) / 1000).toInt())
        }
        lastVisibleTime = now
    }
}
