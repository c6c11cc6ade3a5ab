/*
 * Each channel page is a SearchResultFg built with the keyword and its channel id. Only the "全部"
 * page receives the already-loaded list.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.ui.activity.search.flowlayout.SearchResultFg
import com.zalratec.vmnovel.utils.FunUtils

/**
 * Type 0 rows are suggestions with the typed keyword highlighted. The type 1 row holds one result
 * page per channel: "全部" preloaded with the first results, then one per channel found in them.
 */
class SearchResultAdp(val activity: SearchAt7, data: MutableList<SearchResultEntity>) : BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(data) {
    var viewPager: ViewPager? = null
    /**
     * The jinglingbfq build gets blue and dark grey; every other build gets gold and grey.
     */
    private val jingling = FunUtils.getAppID() == "jinglingbfq"
    val selectedColor = if (jingling) "#2B60FD" else "#e3be76"
    val unselectedColor = if (jingling) "#333333" else "#999999"
    /**
     * Stays empty until setKeyword is called, and an empty keyword turns off highlighting.
     */
    private var keyword = ""

    init {
        // Type 0 uses the platform one-line layout, which is why convert writes to
        // android.R.id.text1.
        addItemType(0, android.R.layout.simple_list_item_1)
        addItemType(1, R.layout.fg_rank)
        setOnItemClickListener(SearchResultItemClickListener(this))
    }

    fun setKeyword(kw: String) {
        keyword = kw
    }

    // Drops the pages of the last search from the fragment manager.
    fun reset() {
        viewPager?.adapter = null
        // Dropping the reference lets a later reset touch only the pager bound next.
        viewPager = null
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultEntity) {
        if (item.itemType == 0) {
            val name = SpannableString(item.navVideoItem?.video_name ?: "")
            // Finds only the first, case-sensitive match. For example, keyword "地球" in "流浪地球2"
            // gives at 2, so characters 2 to 4 are coloured.
            val at = if (keyword.isEmpty()) -1 else name.indexOf(keyword)
            if (at >= 0) name.setSpan(ForegroundColorSpan(Color.parseColor(selectedColor)), at, at + keyword.length, 0)
            holder.setText(android.R.id.text1, name).setTextColor(android.R.id.text1, Color.parseColor(unselectedColor))
            return
        }
        holder.itemView.setPadding(0, 0, 0, 0)
        // Detaches the previous adapter before a new one is bound for this search.
        reset()
        val videos = item.searchResult?.video_list ?: emptyList()
        val pages = mutableListOf<Triple<String?, String, List<VideoBean>?>>(Triple("全部", "", videos))
        // One extra page per distinct channel, in order of first appearance. Channels 2, 2 and 4
        // give three tabs: "全部", channel 2 and channel 4. These pages carry no preloaded list.
        videos.distinctBy { it.video_channel }.forEach { pages.add(Triple(it.video_channel_name, it.video_channel.toString(), null)) }
        val pager = holder.getView<ViewPager>(R.id.viewPager)
        val tabs = holder.getView<TabLayout>(R.id.tabLayout)
        viewPager = pager
        // Removes the SearchTabListener from an earlier bind so it is not attached twice.
        tabs.clearOnTabSelectedListeners()
        pager.adapter = SearchPagerAdapter(pages, keyword)
        tabs.setupWithViewPager(pager)
        // Runs after setupWithViewPager, because that call rebuilds the tabs from page titles and
        // would discard earlier custom views. Tab 0 starts styled as selected.
        for (i in pages.indices) {
            val view = View.inflate(activity, if (jingling) R.layout.classic_child_text_item_jingling else R.layout.classic_child_text_item, null)
            view.findViewById<CheckedTextView>(R.id.text_child).text = pages[i].first
            view.findViewById<CheckedTextView>(R.id.text_child).setTextColor(Color.parseColor(if (i == 0) selectedColor else unselectedColor))
            view.findViewById<ImageView>(R.id.select_bg).visibility = if (i == 0) View.VISIBLE else View.GONE
            tabs.getTabAt(i)?.customView = view
        }
        // Added last, so the selection made during setup does not fire it.
        tabs.addOnTabSelectedListener(SearchTabListener(this))
    }

    inner class SearchPagerAdapter(private val pages: List<Triple<String?, String, List<VideoBean>?>>, private val kw: String) :
            FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = pages.size

        override fun getPageTitle(position: Int) = pages[position].first

        override fun getItem(position: Int): Fragment {
            // A new fragment each time, with the keyword and channel passed as arguments. The
            // channel is an empty string for "全部".
            val fg = SearchResultFg(pages[position].third)
            fg.arguments = Bundle().apply {
                putString("kw", kw)
                putString("video_channel", pages[position].second)
            }
            return fg
        }
    }
}
