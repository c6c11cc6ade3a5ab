/*
 * Runs on the UI thread with the rank data held by its RankPostRunnable. It creates the fragment's
 * PagerAdapter and attaches it to the ViewPager and TabLayout.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

internal class AdapterSetter(val owner: RankPostRunnable) : Runnable {
    override fun run() {
        owner.subscriber.fragment.adapter = owner.subscriber.fragment.PagerAdapter(owner.subscriber.fragment!!.childFragmentManager, owner.rankData.data!!)
        owner.subscriber.fragment!!.requireView()!!.findViewById<ViewPager>(R.id.viewPager).setAdapter(owner.subscriber.fragment.adapter)
        owner.subscriber.fragment!!.requireView()!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(owner.subscriber.fragment!!.requireView()!!.findViewById<ViewPager>(R.id.viewPager))
        // refreshTabs must follow setupWithViewPager, because it replaces the views of the tabs
        // that setupWithViewPager has just created.
        owner.subscriber.fragment.adapter!!.refreshTabs()
    }
}
