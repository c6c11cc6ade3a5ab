/*
 * Hosts five bottom tabs whose fragments are created on the first click and later shown or hidden
 * by tag, so each tab keeps its state. initData wires the clicks, opens tab 1, registers a
 * foreground watcher with the view model, may show an insert-ad loading dialog, and posts an
 * invite runnable. onDestroy unregisters that watcher and clears the RxBus subscriptions made in
 * initViewObservable. page holds the chosen tab, and onResume posts a selection of it to the tab
 * row.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.PageNames
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.ShareEvent
import com.zalratec.vmnovel.data.entity.onChangeClassicPage
import com.zalratec.vmnovel.databinding.HomeBinding
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.ui.activity.main.classic.ClassicFragment
import com.zalratec.vmnovel.ui.activity.main.classify.ClassifyFragment
import com.zalratec.vmnovel.ui.activity.main.gather.GatherFragment
import com.zalratec.vmnovel.ui.activity.main.propaganda.PropagandaFragment
import com.zalratec.vmnovel.ui.activity.main.rank.RankFragment
import com.zalratec.vmnovel.ui.activity.main.view.TabView
import com.zalratec.vmnovel.utils.FunUtils
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.base.BaseAt
import me.goldze.mvvmhabit.bus.RxBus

/** Home: five bottom tabs, each a fragment shown in flFragment. */
class HomeAt : BaseAt<HomeBinding, HomeVM>(), View.OnClickListener {
    /**
     * The 1-based chosen tab. onClick and setClassicPage write it, and onResume selects it again.
     */
    private var page = 1
    /**
     * Holds both RxBus subscriptions so onDestroy can drop them together.
     */
    private val subscriptions = CompositeDisposable()
    private var foregroundWatcher: AppForegroundWatcher? = null

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.a2f3e71d9181a67b_at_home

    override fun initVariableId(): Int = 2

    override fun getPageName(): String = PageNames.homePage

    override fun initViewObservable() {
        subscriptions.add(RxBus.getDefault().toObservable(onChangeClassicPage::class.java).subscribe(PageChangeConsumer(this)))
        subscriptions.add(RxBus.getDefault().toObservable(ShareEvent::class.java).subscribe(ShareEventNoopConsumer))
    }

    override fun initData() {
        for (tab in tabs()) tab.setOnClickListener(this)
        onClick(binding.tab1)
        foregroundWatcher = AppForegroundWatcher(viewModel)
        AppUtils.registerAppStatusChangedListener(foregroundWatcher!!)
        if (FunUtils.AdsIsOpen("INSERT")) {
            // The dialog needs its subscriber at construction, so the subscriber gets this holder
            // before the dialog exists and can reach it later through element.
            val ref = Ref.ObjectRef<LoadingDialog>()
            ref.element = LoadingDialog(this, InsertAdSubscriber(ref))
            ref.element.show()
        }
        // Posted, so it runs on a later main-looper pass, after initData returns.
        window.decorView.post(InviteRunnable(this))
    }

    private fun tabs(): List<TabView> = listOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4, binding.tab5)

    private fun newTab(index: Int, text: String): Fragment = when (index) {
        1 -> ClassicFragment.newInstance(text)
        2 -> ClassifyFragment.newInstance(text)
        3 -> RankFragment.newInstance(text)
        4 -> GatherFragment.newInstance(text)
        else -> PropagandaFragment.createFragment(text)
    }

    override fun onClick(v: View?) {
        // A view that is not a tab gives indexOf -1, so index 0 and nothing happens. tab3 gives
        // index 3.
        val index = tabs().indexOf(v) + 1
        if (index == 0) return
        page = index
        val tags = listOf(FragmentTags.FRAGMENT_ONE_TAG, FragmentTags.FRAGMENT_TWO_TAG, FragmentTags.FRAGMENT_THREE_TAG,
                FragmentTags.FRAGMENT_FOUR_TAG, FragmentTags.FRAGMENT_FIVE_TAG)
        val transaction = supportFragmentManager.beginTransaction()
        tabs().forEachIndexed { i, tab ->
            tab.isSelected = i + 1 == index
            val fragment = supportFragmentManager.findFragmentByTag(tags[i])
            if (i + 1 == index) {
                // On the first visit the fragment is built with the tab's label and added under
                // its tag. Later visits find it by that tag and only show it.
                if (fragment == null) transaction.add(R.id.flFragment, newTab(index, tab.text.toString()), tags[i])
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Commits at once, even after state is saved, so the switch is visible before onClick
        // returns.
        transaction.commitNowAllowingStateLoss()
    }

    fun setClassicPage(pos: Int) {
        // Records the page only. No fragment changes until a later showPage, such as the one in
        // onResume.
        page = pos
    }

    fun currentPage(): Int = page

    fun showPage(page: Int) {
        // Deferred to the tab row's message queue instead of switching at once.
        binding.llTab.post(TabSelectRunnable(this, page))
    }

    override fun onResume() {
        super.onResume()
        showPage(currentPage())
    }

    override fun onDestroy() {
        // Unregistered before super so the watcher does not outlive the activity.
        foregroundWatcher?.let { AppUtils.unregisterAppStatusChangedListener(it) }
        subscriptions.clear()
        super.onDestroy()
    }
}
