/*
 * Holds one topic row for GatherFragment's list; the item type is fixed when the row is built, and
 * the text fields start empty.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import com.chad.library.adapter.base.entity.MultiItemEntity

class GatherResultEntity(override val itemType: Int) : MultiItemEntity {
    var name : String = ""
    var intro : String = ""
    var cover : String = ""
    var blockId : String = ""

    companion object {
        private var defaultItemType: Int = 1

        fun getDefaultItemType(): Int {
            return defaultItemType
        }
    }
}
