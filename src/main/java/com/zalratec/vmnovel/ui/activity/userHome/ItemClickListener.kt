/*
 * Handles row clicks in the user home list: a type 1 row logs an analytics event keyed by the
 * video's user name with its video name as value, then opens that video's detail screen from the
 * adapter's activity; other item types do nothing.
 */
package com.zalratec.vmnovel.ui.activity.userHome

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils

class ItemClickListener(val adapter: UserHomeAdp): com.chad.library.adapter.base.listener.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i) as SearchResultEntity
        when (item.itemType) {
            1 -> {
                val map = HashMap<String, Any>()
                map.put(item.getVideoBean()!!.user_name, item.getVideoBean()!!.video_name)
                XsApp.getInstance().logEvent("上传者", "上传者", map)

                FunUtils.ShowVideoDetail(this.adapter.activity, item.getVideoBean()!!.video_id)
            }
        }
    }


}
