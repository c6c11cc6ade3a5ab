/*
 * Keeps the rank tabs' custom views in step with the selection and drives the pager. A selected
 * tab shows select_bg and takes fragment.selectTabColor, and the ViewPager moves to that tab's
 * position. An unselected tab hides select_bg and takes unselectTabColor. Reselection does
 * nothing.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

internal class TabSelectListener(val fragment: RankFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs without a custom view, such as those before refreshTabs runs, are skipped.
        if (tab == null || tab.customView == null)
            return
        tab.customView?.findViewById<ImageView>(R.id.select_bg)?.visibility = View.GONE
        val titleView = tab.customView?.findViewById<CheckedTextView>(R.id.text_child)
        titleView!!.setTextColor(Color.parseColor(fragment.unselectTabColor))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null || tab.customView == null)
            return
        tab.customView?.findViewById<ImageView>(R.id.select_bg)?.visibility = View.VISIBLE
        val titleView = tab.customView?.findViewById<CheckedTextView>(R.id.text_child)
        titleView!!.setTextColor(Color.parseColor(fragment.selectTabColor))
        fragment!!.requireView()!!.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(tab.position)
    }
}
