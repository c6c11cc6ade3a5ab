/*
 * Styles the search result tabs and keeps the ViewPager in step with them. A selected tab shows
 * its select_bg image, takes adapter.selectedColor for its text and moves viewPager to its
 * position. An unselected tab hides the image and takes unselectedColor.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

class SearchTabListener(private val adapter: SearchResultAdp) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting the current tab changes nothing, so the page stays where it is.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    //选中
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab without a custom view is left unstyled and does not switch pages.
        if (tab == null || tab.customView == null) return
        val imageView = tab.customView?.findViewById<ImageView>(R.id.select_bg)
        imageView?.visibility = View.VISIBLE
        val tv = tab.customView?.findViewById<CheckedTextView>(R.id.text_child)!!
        // Color.parseColor throws IllegalArgumentException when the string is not a colour it
        // recognises, such as #RRGGBB.
        tv.setTextColor(Color.parseColor(adapter.selectedColor))
        // adapter.viewPager must be set before any tab is selected, or the !! throws.
        adapter.viewPager!!.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.apply {
            val imageView = tab.customView?.findViewById<ImageView>(R.id.select_bg)
            imageView?.visibility = View.GONE
        }
        val tv = tab?.customView?.findViewById<CheckedTextView>(R.id.text_child)!!
        tv.setTextColor(Color.parseColor(adapter.unselectedColor))
    }
}
