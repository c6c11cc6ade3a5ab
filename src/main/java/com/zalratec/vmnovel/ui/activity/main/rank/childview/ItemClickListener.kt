/*
 * Opens the video detail screen for tapped type-1 items and ignores any other type. The adapter's
 * clickStatus flag is set on the first tap and later cleared by a ResetClickRunnable posted on the
 * tapped view.
 */
package com.zalratec.vmnovel.ui.activity.main.rank.childview

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalratec.vmnovel.utils.FunUtils

class ItemClickListener(val adapter: rankChildFgViewAdp) : com.chad.library.adapter.base.listener.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        val data = adapter.getItem(position) as RankItem
        if (data.itemType == 1) {
            // 200 毫秒内忽略重复点击
            if (!this.adapter.clickStatus) {
                this.adapter.clickStatus = true
                itemView.let { it.postDelayed(ResetClickRunnable(this@ItemClickListener), 200) }
                FunUtils.ShowVideoDetail(this.adapter.activity, data.video!!.video_id)
            }
        }
    }
}
