/*
 * Keeps a tab strip and the activity's view pager in step. Selecting a tab shows its select_bg
 * image, colors its text_child with selectTabColor and moves the pager to the tab's position.
 * Unselecting hides the image and restores unselectTabColor.
 */
package com.zalratec.vmnovel.video

import android.graphics.Color
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

class TabSelectListener(val activity : VideoAt) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Throws if the tab is null or its custom view lacks text_child.
        tab!!.customView?.findViewById<ImageView>(R.id.select_bg)?.visibility=View.GONE
        val tv =tab.customView?.findViewById<CheckedTextView>(R.id.text_child)
        tv!!.setTextColor(Color.parseColor(activity.unselectTabColor))
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or one without a custom view is skipped here, unlike in onTabUnselected.
        if(tab == null || null==tab.customView) return

        tab.customView?.findViewById<ImageView>(R.id.select_bg)?.visibility=View.VISIBLE
        val tv =tab.customView?.findViewById<CheckedTextView>(R.id.text_child)
        tv!!.setTextColor(Color.parseColor(activity.selectTabColor))
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
    }

}
