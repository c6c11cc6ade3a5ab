/*
 * Reacts to taps on the tabs of one filter row in the classify page. Each listener is bound to one
 * filter key and to that row's items. A selection restyles the tab, writes the item's id into the
 * adapter's FILTER_MAP and asks the adapter to query again, and an unselection restores the plain
 * style. The text and background colours depend on FunUtils.appID.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.graphics.Color
import android.widget.CheckedTextView
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FilterItemBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

class ClassifyTabListener internal constructor(
    private val adapter: ClassifyViewAdp,
    private val filterItems: List<FilterItemBean>,
    private val filterKey: String
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            if (tab.customView != null) {
                // While a query is running, the selection is ignored entirely: the tab is neither
                // highlighted nor applied to the filter.
                if (!adapter.isLoadingDataStatus) {
                    val tabText = tab.customView!!.findViewById<CheckedTextView>(R.id.classify_text_child)

                    if(FunUtils.appID == "jinglingbfq"){
                        tabText.setTextColor(Color.parseColor("#2B60FD"))
                        tabText.setBackgroundColor(Color.parseColor("#EEEFEF"))
                    }else {
                        tabText.setTextColor(Color.parseColor("#e3be76"))
                        tabText.setBackgroundColor(Color.parseColor("#2c2c2c"))
                    }

                    val id = filterItems[tab.position].id
                    MLog.e("点击的id:${id}:", filterKey)
                    // Selecting the id that is already stored for this key triggers no new query.
                    if (adapter.FILTER_MAP!![filterKey] != id) {
                        adapter.FILTER_MAP!![filterKey] = id
                        // Only the first filter row sets the title, which
                        // ClassifyItemClickListener then uses as its analytics key.
                        if (filterKey == adapter.FILTER_1) {  //如果是第一个tab变化,则更新标题
                            adapter.strTitle = filterItems[tab.position].name
                            adapter.updateRegionAndType(tab.position)
                        }
                        adapter.reSelectFactor()
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // Unlike selection, this restyling does not wait for the loading flag to clear.
            if (tab.customView != null) {
                val tabText = tab.customView!!.findViewById<CheckedTextView>(R.id.classify_text_child)
                if(FunUtils.appID == "jinglingbfq"){
                    tabText.setTextColor(Color.parseColor("#333333"))
                    tabText.setBackgroundColor(Color.parseColor("#ffffffff"))
                }else {
                    tabText.setTextColor(Color.parseColor("#ffffffff"))
                    tabText.setBackgroundColor(Color.parseColor("#1d1e21"))
                }
            }
        }
    }
}
