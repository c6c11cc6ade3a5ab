/*
 * Holds the state of a paged, pull-to-refresh book list. The bound SmartRefreshLayout reaches
 * ViewCallback through currentView, which subscribes observers to finishRefresh, finishLoadMore
 * and hasMoreData and routes swipe gestures back to loadData. setColumnData turns a response into
 * list items: page 1 replaces the list, later pages append and advance page_index, and an empty
 * later page turns load-more off.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FreshRecyclerViewVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    val footer_tip = "footer_tip"

    /**
     * Last page applied. Load-more requests page_index + 1, and page_index rises only when a later
     * page returns books, so an empty or failed load leaves it unchanged and the next swipe asks
     * for the same page.
     */
    var page_index = 1

    /**
     * 下拉刷新完成
     */
    val finishRefresh: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * 上拉加载更多完成
     */
    val finishLoadMore: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    /**
     * 是否有更多数据
     */
    val hasMoreData: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    var observableList: ObservableList<MultiItemViewModel<BaseViewModel<*>>> =
            ObservableArrayList()
    var itemBinding: ItemBinding<MultiItemViewModel<BaseViewModel<*>>> = ItemBinding.of(ItemBinder)
    var currentView: BindingCommand<View> = BindingCommand(ViewCallback(this))

    var typeId = 0

    var resourceFrom = ""

    /**
     * These defaults must exist before any response arrives, because setColumnData negates the
     * current values with !! and would throw on null.
     */
    init {
        //设置默认值
        finishRefresh.value = false
        finishLoadMore.value = false
        hasMoreData.value = true
    }

    fun setRankLayoutManager(rv: RecyclerView) {
        val gridLayoutManager = GridLayoutManager(rv.context, 3)
        gridLayoutManager.spanSizeLookup = BookSpanSizeLookup(this)
        rv.layoutManager = gridLayoutManager
    }

    fun createBookItemVm(books: List<Books.Book>) {
        val adapterPosition = observableList.size

        var allBooks = books
        // Rank3Fg drops the first three books of each batch. minOf keeps the start in range, so a
        // batch of 2 gives subList(2, 2), an empty list.
        if (resourceFrom == "Rank3Fg") {
            allBooks = books.subList(minOf(3, books.size), books.size)
        }

        val checkCounts = allBooks.size
        for (book in 0 until checkCounts) {
            if (resourceFrom == "ClassifyFg2Child") {
                val log = LogUpUtils.Factory.LOG_CLASSIFY + "-" + 0 + "-" + typeId
            } else if (resourceFrom == "Rank3Fg" || resourceFrom == "ClassifyFg5Child") {
                val log = LogUpUtils.Factory.LOG_RANK + "-" + 0 + "-" + typeId
            }
        }
    }

    fun loadData(pageIndex: Int) {
        showDialog()
    }


    private fun setColumnData(pn: Int, reqData: BookTypeResp?) {
        if (FunUtils.isSuccess(reqData?.code)) {
            val resp = reqData?.result
            when (pn) {
                1 -> {//第一次加载
                    resp?.book_list?.apply {
                        // A page-1 response with a book_list replaces the current items. If
                        // book_list is null, the old items stay while the refresh still finishes.
                        if (observableList.isNotEmpty()) {
                            observableList.clear()
                        }
                        createBookItemVm(this)
                    }

                    // Negating the previous value makes each completion post a new value, false
                    // then true then false. The observer ends the animation whatever it reads.
                    finishRefresh.value = !finishRefresh.value!!
                    hasMoreData.value = true
                }
                else -> {
                    // A later page with books advances page_index, e.g. from 1 to 2 after page 2
                    // loads. A null or empty list ends loading and sets hasMoreData false, which
                    // disables load-more in the layout.
                    if ((resp?.book_list?.size ?: 0) > 0) {
                        page_index++
                        createBookItemVm(resp?.book_list!!)
                        finishLoadMore.value = !finishLoadMore.value!!
                    } else {
                        finishLoadMore.value = !finishLoadMore.value!!
                        hasMoreData.value = false
                    }
                }
            }
        }
    }

    /**
     * multi itemviewmodel
     */
    inner class FooterItemViewModel(viewModel: FreshRecyclerViewVM) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {
    }


    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }
}
