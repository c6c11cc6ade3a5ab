/*
 * Hosts the classic home screen: a ViewPager with one child fragment per nav entry from the stored
 * SysInitBean, linked to a TabLayout that uses custom tab views, plus header buttons for search
 * and two icons whose visibility follows FunUtils.getAppStatus(). Nav changes come from page
 * selection, from onResume and from a delayed first-nav task. Each change is passed to every child
 * fragment created so far and swaps the header background. viewPager must already be set by
 * initViewPagerAndTabs when onResume runs, or its !! throws.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SysInitBeanNavItem
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicChildFragment
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicOtherFragment
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager

import java.util.ArrayList
import java.util.Random

class ClassicFragment : LazyLoadFragment() {

    companion object {
        /**
         * Stores text under the "text" argument key, which nothing in this class reads back.
         */
        fun newInstance(text: String): ClassicFragment {
            val fragment = ClassicFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }

    var pagerAdp: NavPagerAdapter? = null
    /**
     * Hex colors for tab text, parsed with Color.parseColor when tabs are built and by
     * TabSelectListener on each selection change; initViewPagerAndTabs may replace them per app
     * id, and any other id keeps these defaults.
     */
    var selectTabColor: String = "#2B60FD"
    var unselectTabColor: String = "#333333"
    var tabLayout: TabLayout? = null
    var bgColor: ImageView? = null

    var viewPager: ViewPager? = null

    /**
     * Matches the tpl_id that getItem maps to ClassicChildFragment.
     */
    fun getDefaultTplId(): Int = 2

    override fun lazyLoad() {
    }

    override fun initView() {
        val searchLl = findViewById<LinearLayout>(R.id.btn_search)
        // One shared listener instance serves every search click.
        searchLl.setOnClickListener(SearchClickListener.instance)
        val downloadIv = findViewById<ImageView>(R.id.btn_xiazai)
        downloadIv.setOnClickListener(DownloadClickListener)
        val historyIv = findViewById<ImageView>(R.id.btn_lishi)
        if (FunUtils.getAppStatus()){
            historyIv.visibility = View.VISIBLE
            downloadIv.visibility = View.VISIBLE
        }else{
            historyIv.visibility = View.GONE
            downloadIv.visibility = View.GONE
        }
        historyIv.setOnClickListener(BrowseHistoryClickListener(historyIv))

        initViewPagerAndTabs()
    }

    fun initViewPagerAndTabs() {
        bgColor = findViewById(R.id.bg_color)
        val sysInitBean = PrefsManager.getSysInitBean()
        // Must run before the adapter and refreshTabs below, because createTabView reads these
        // colors.
        when (FunUtils.getAppID()){
            "jinglingbfq" ->{
                selectTabColor = "#2B60FD"
                unselectTabColor = "#333333"
            }
            "shituaz","ystuijian" ->{
                selectTabColor = "#e3be76"
                unselectTabColor = "#999999"
            }
        }
        // navs must be non-null here, and the same list backs the adapter, the page listener and
        // the first-nav task, so each position maps to the same nav id everywhere.
        pagerAdp = NavPagerAdapter(childFragmentManager, sysInitBean.navs!!)
        viewPager = findViewById(R.id.viewPager)
        viewPager!!.adapter = pagerAdp
        viewPager!!.addOnPageChangeListener(NavPageChangeListener(this, sysInitBean))
        tabLayout = findViewById(R.id.tabLayout)
        // setupWithViewPager creates one tab per adapter page; later selections also reach
        // TabSelectListener below.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.addOnTabSelectedListener(TabSelectListener(this))
        // Puts the custom tab layout on every tab; TabSelectListener skips tabs that lack it.
        pagerAdp!!.refreshTabs()
        // After 200 ms, reports the first nav as current, which also sets the first header
        // background.
        tabLayout!!.postDelayed(SelectFirstNavTask(this, sysInitBean), 200)
    }

    override fun getLayoutId(): Int = if (FunUtils.getAppID().equals("jinglingbfq")) {
        R.layout.fg_classic_jingling
    }else{
        R.layout.fg_classic
    }


    override fun onResume() {
        super.onResume()
        val sysInitBean = PrefsManager.getSysInitBean()
        // Sends the nav under the current page again, so children and background refresh on every
        // resume.
        onNavChanged(sysInitBean.navs!!.get(viewPager!!.currentItem).nav_id)
    }

    /**
     * Every fragment handed out by getItem, in creation order; onNavChanged broadcasts to all of
     * them, not only to the visible page.
     */
    private val fragments = ArrayList<LazyLoadFragment>()

    override fun onNavChanged(id: Int) {
        super.onNavChanged(id)
        for (f in fragments) {
            f.onNavChanged(id)
        }
        // Shows the background for changeColorIndex, then moves the index at random to one of the
        // other two, so no background appears twice in a row; e.g. index 1 shows
        // home_recommended_bg and, with nextInt 0, the next call shows home_movie_bg.
        val nextInt = Random().nextInt(2)
        when (changeColorIndex) {
            0 -> {
                bgColor!!.setBackgroundResource(R.drawable.home_tv_bg)
                changeColorIndex = if (nextInt == 0) 2 else 1
            }
            1 -> {
                bgColor!!.setBackgroundResource(R.drawable.home_recommended_bg)
                changeColorIndex = if (nextInt == 0) 2 else 0
            }
            2 -> {
                bgColor!!.setBackgroundResource(R.drawable.home_movie_bg)
                changeColorIndex = if (nextInt == 0) 1 else 0
            }
        }
    }

    /**
     * Index, 0 to 2, of the next header background; starts at home_tv_bg.
     */
    var changeColorIndex = 0

    inner class NavPagerAdapter(fm: FragmentManager, resp: List<SysInitBeanNavItem>) : FragmentStatePagerAdapter(fm) {

        var navs = resp

        @SuppressLint("SetTextI18n")
        fun refreshTabs() {
            // Makes the TabLayout rebuild its tabs from getCount before custom views are attached,
            // so getTabAt(i) finds one tab per nav.
            notifyDataSetChanged()
            for (i in 0 until navs.size) {
                val tab = tabLayout!!.getTabAt(i)
                tab!!.customView = createTabView(i)
            }
            // A limit of navs.size keeps every page within reach of the current one, which is all
            // of them, instantiated instead of destroyed off screen.
            viewPager!!.offscreenPageLimit = navs.size
        }

        override fun getCount(): Int = navs.size

        override fun getItem(i: Int): Fragment {
            // tpl_id 2 gets ClassicChildFragment and any other value, e.g. 5, gets
            // ClassicOtherFragment; the nav's id goes into the "nav_id" argument.
            val f = if (navs!![i].tpl_id != 2) ClassicOtherFragment() else ClassicChildFragment()
            val bundle = Bundle()
            bundle.putInt("nav_id", navs!![i].nav_id)
            f.arguments = bundle
            fragments.add(f)
            return f
        }

        @SuppressLint("InflateParams", "SetTextI18n")
        private fun createTabView(i: Int): View {
            val view: View
            if (FunUtils.getAppID().equals("jinglingbfq")) {
                view = View.inflate(context, R.layout.classic_child_text_item_jingling, null)
            }else{
                view = View.inflate(context, R.layout.classic_child_text_item, null)
            }
            val textView = view.findViewById<CheckedTextView>(R.id.text_child)
            textView.text = navs[i].name
            val bgIv = view.findViewById<ImageView>(R.id.select_bg)
            MLog.e("title.text == ", textView.text)
            // Tab 0 starts styled as selected, matching the pager's first page; every other tab
            // starts unselected.
            if (i == 0) {
                textView.setTextColor(Color.parseColor(selectTabColor))
                bgIv.visibility = View.VISIBLE
                textView.isChecked = true
            } else {
                textView.setTextColor(Color.parseColor(unselectTabColor))
                bgIv.visibility = View.GONE
            }
            return view
        }
    }
}
