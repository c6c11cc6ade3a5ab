/*
 * Routes row taps from the classic list. Video rows log an analytics event and open the video
 * detail, block-title rows open RecommendAt for that block, and other row types are ignored. Each
 * accepted tap sets the adapter's clickLocked and posts a reset task 200 ms later.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.Recommend.RecommendAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import java.util.HashMap

/**
 * clickLocked is a tap guard: while it is true, further taps on video and title rows
 * are dropped.
 */
class ClassicOtherClickListener(val adapter: ClassicOtherViewAdp) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item = (quickAdapter.getItem(pos) as ClassicOtherResultEntity)
        when (item!!.itemType) {
            ClassicOtherResultEntity.ItemType.video() -> {
                if (!(adapter).clickLocked) {
                    (adapter).clickLocked = true
                    view.postDelayed(VideoClickResetTask(this), 200)
                    val map = HashMap<String, Any>()
                    MLog.e("fragment.m_nav_id == ",adapter.fragment.navId)
                    // The event key comes from FunUtils.getJingXuanTitle for this fragment's
                    // navId, and the value is the tapped video's name.
                    map.put(FunUtils.getJingXuanTitle(adapter.fragment.navId),item!!.tvBean.tv_name!!)
                    XsApp.getInstance().logEvent("精选", "精选", map)
                    FunUtils.ShowVideoDetail(adapter.activity,item.tvBean.tv_id!!)
                }
            }
            ClassicOtherResultEntity.ItemType.block() -> {
                if (!(adapter).clickLocked) {
                    (adapter).clickLocked = true
                    view.postDelayed(RecommendClickResetTask(this), 200)
                    // item.index holds the block_id that ClassicOtherFragment.addTitle stored, so
                    // the category carries the block id and the block name.
                    RecommendAt.launch(adapter.activity, ClassicCategory(item.index, item.name))
                }
            }
            else -> {
            }
        }
    }
}
