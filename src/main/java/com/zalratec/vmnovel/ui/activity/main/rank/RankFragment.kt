/*
 * Shows ranking topics as swipeable tabs, with one RankChildFragment per topic. setupViews
 * registers the tab listener and starts the rank request. RankSubscriber then posts
 * RankPostRunnable, which runs AdapterSetter on the UI thread to build and attach PagerAdapter.
 * Once adapter is set, later results no longer rebuild the pager. Tab styling uses the two colour
 * strings, first in createTabView and then in TabSelectListener as the selection changes.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FilterConfBean
import com.zalratec.vmnovel.data.entity.VideoTopicBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.rank.childview.RankChildFragment
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

@SuppressLint("ValidFragment")
class RankFragment : LazyLoadFragment() {

    /**
     * Null until the first rank result is applied; RankSubscriber checks it to decide whether to
     * build the pager.
     */
    var adapter: PagerAdapter? = null
    override fun setupViews() {
        // Registered once here; its handlers skip tabs without a custom view, so it has no effect
        // until refreshTabs installs those views.
        requireView()!!.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabSelectListener(this))
        loadRank()
    }

    companion object FACTORY {
        fun newInstance(text: String): RankFragment {
            val fragment = RankFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadRank() {
        BookApi.getInstance().rank()
                .subscribe(RankSubscriber(this))
    }

    var data: FilterConfBean? = null
    var selectTabColor: String = "#2B60FD"
    var unselectTabColor: String = "#333333"

    override fun getLayoutId(): Int {
        return R.layout.fg_rank
    }

    override fun lazyLoad() {

    }

    private val fragments = ArrayList<LazyLoadFragment>()

    inner class PagerAdapter(fm: FragmentManager, resp: List<VideoTopicBean>) : FragmentStatePagerAdapter(fm) {
        var topics = resp

        fun refreshTabs() {
            // Notifying first makes the TabLayout linked to this pager rebuild its tabs, so
            // getTabAt finds one tab per topic below.
            notifyDataSetChanged()
            for (i in 0 until topics.size) {
                val tab: TabLayout.Tab = requireView()!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!
                tab.setCustomView(createTabView(i))
            }

            // A limit equal to the topic count keeps every page alive; with 5 topics the limit is
            // 5.
            requireView()!!.findViewById<ViewPager>(R.id.viewPager).setOffscreenPageLimit(topics.size)

        }

        override fun getCount(): Int = topics.size

        // Putting block_id after arguments are assigned still works because the same Bundle object
        // is stored; block_id 12 is passed as "12".
        override fun getItem(position: Int): Fragment {
            val fragment = RankChildFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            MLog.e("getItem == ", "getItem")
            bundle.putString("block_id", topics[position].block_id.toString())

            fragments.add(fragment)

            return fragment
        }


        // Tab 0 starts styled as selected because the ViewPager opens on page 0, and the other
        // tabs start unselected. FunUtils.getAppID() picks the layout.
        private fun createTabView(i: Int): View {
            val tabView: View

            if (FunUtils.getAppID().equals("jinglingbfq")) {
                tabView = View.inflate(context, R.layout.classic_child_text_item_jingling, null)

            } else {
                tabView = View.inflate(context, R.layout.classic_child_text_item, null)

            }
            val title: CheckedTextView = tabView.findViewById<CheckedTextView>(R.id.text_child)
            title.setText(topics.get(i).name)
            val select_bg = tabView.findViewById<ImageView>(R.id.select_bg)
            MLog.e("title.text == ", title.text)
            if (i == 0) {
                title.setTextColor(Color.parseColor(selectTabColor))
                select_bg.visibility = View.VISIBLE
                title.isChecked = true
            } else {
                title.setTextColor(Color.parseColor(unselectTabColor))
                select_bg.visibility = View.GONE
            }

            return tabView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
