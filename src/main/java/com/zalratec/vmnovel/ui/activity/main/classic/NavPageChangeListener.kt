/*
 * Turns a page selection in the ViewPager into a nav change on ClassicFragment, looking up the nav
 * id at that position in the SysInitBean captured when the listener was built; scroll callbacks do
 * nothing.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import androidx.viewpager.widget.ViewPager

import com.zalratec.vmnovel.data.entity.SysInitBean
import com.zalratec.vmnovel.utils.MLog

class NavPageChangeListener(private val fragment: ClassicFragment, private val sysInitBean: SysInitBean) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        MLog.e("onPageScrollStateChanged", position)
        fragment.onNavChanged(sysInitBean.navs!!.get(position).nav_id)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
