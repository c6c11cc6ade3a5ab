/*
 * Per-item binding callback behind the view model's itemBinding. onItemBind sets no variable or
 * layout on the ItemBinding for any item.
 */
package com.zalratec.vmnovel.ui.commonfg

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

object ItemBinder : OnItemBind<MultiItemViewModel<BaseViewModel<*>>> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: MultiItemViewModel<BaseViewModel<*>>?) {

    }
}
