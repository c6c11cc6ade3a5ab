/*
 * Opens the video detail screen when a video-type row in the classify list is tapped, after
 * logging an analytics event keyed by the adapter's current title; taps on other row types do
 * nothing.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.FunUtils

internal class ClassifyItemClickListener internal constructor(private val adapter: ClassifyViewAdp) :
    OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast assumes every item in this adapter is a ClassifyResultEntity.
        val entity = quickAdapter.getItem(i) as ClassifyResultEntity
        if (entity.itemType  == ClassifyResultEntity.ItemType.videoType){
            val map = HashMap<String, Any>()
            map[adapter.strTitle] = entity.tvBean.tv_name!!
            XsApp.getInstance().logEvent("分类", "分类", map)
            FunUtils.ShowVideoDetail(adapter.fragment.context as Context,entity.tvBean.tv_id!!)
        }
    }
}
