/*
 * Binds gather results into a list. Each row of the default item type uses the gather_fg_item
 * layout and shows a name and a cover image. Taps on any row go to a GatherFgItemClickListener
 * built with this adapter.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.app.Activity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class GatherFgViewAdp(val fragment: GatherFragment, data: MutableList<GatherResultEntity>) : BaseMultiItemQuickAdapter<GatherResultEntity, BaseViewHolder>(data) {

    /**
     * The fragment's activity is cast when the adapter is created, so the fragment must already be
     * attached or the cast throws.
     */
    var activity: Activity = fragment.activity as Activity

    override fun convert(helper: BaseViewHolder, item: GatherResultEntity) {
        // Rows of any other item type stay unbound, since init registers only the default type.
        when(item.itemType) {
            GatherResultEntity.getDefaultItemType() -> {
                setInfo(helper, item)
            }
        }
    }

    fun setInfo(helper: BaseViewHolder, item: GatherResultEntity) {
        helper.setText(R.id.gather_fg_item_name, item.name)
        ImgLoader.loadBookCover(helper.getView(R.id.gather_fg_item_icon), item.cover)
    }

    init {
        addItemType(GatherResultEntity.getDefaultItemType(), R.layout.gather_fg_item)
        setOnItemClickListener(GatherFgItemClickListener(this))
    }
}
