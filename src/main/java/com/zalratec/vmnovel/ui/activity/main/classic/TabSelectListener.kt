/*
 * Restyles the custom tab views built by refreshTabs as selection moves: the selected tab shows
 * its select_bg marker in the fragment's selectTabColor and moves the pager to its position, while
 * the unselected one hides the marker and turns unselectTabColor.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView

import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

class TabSelectListener(private val fragment: ClassicFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    /**
     * A tab that still has no custom view, before refreshTabs runs, is skipped entirely, including
     * the pager move.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.customView != null) {
            val bgIv = tab.customView?.findViewById<ImageView>(R.id.select_bg)
            bgIv?.visibility = View.VISIBLE
            val textView = tab.customView?.findViewById<CheckedTextView>(R.id.text_child)
            textView!!.setTextColor(Color.parseColor(fragment.selectTabColor))

            fragment.viewPager!!.setCurrentItem(tab.position)
        }

    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<ImageView>(R.id.select_bg)?.visibility = View.GONE
        val textView = tab?.customView?.findViewById<CheckedTextView>(R.id.text_child)
        textView!!.setTextColor(Color.parseColor(fragment.unselectTabColor))
    }
}
