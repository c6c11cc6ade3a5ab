/*
 * Screen that shows one gather entry's cover, name and intro above a single-column list of its
 * videos. The entry arrives through a companion field set by start, so start must run before the
 * screen opens; configViews reads the field with !!. configViews builds the adapter over
 * resultList and requests page curPage. GatherInfoBlockCallback receives the block response, and
 * initBlock appends its items to that same list.
 */
package com.zalratec.vmnovel.ui.activity.main.gather

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.at_gather_info.*

class GatherInfoAt : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.at_gather_info
    }

    companion object {
        /**
         * Held in the companion, so every instance shares it. A later start call replaces it
         * before any screen reloads.
         */
        private var gatherItem: GatherResultEntity? = null

        fun start(context: Context, data : GatherResultEntity) {
            gatherItem = data
            val intent = Intent(context, GatherInfoAt::class.java)
            // NEW_TASK lets callers start the screen from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return Statistics.GATHERINFOAT
    }

    val resultList: MutableList<SearchResultEntity> = mutableListOf()
    override fun initDatas() {
    }

    var itemAdp : GatherInfoAdp? = null

    var curPage = 1

    override fun configViews() {
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(GatherInfoCloseListener(this))
        mRecyclerView.isNestedScrollingEnabled = true
        val manager = GridLayoutManager(this, 1)
        mRecyclerView.layoutManager = manager
        itemAdp = GatherInfoAdp(this, resultList)
        mRecyclerView.adapter = itemAdp
        bl_mRefresh.setOnRefreshLoadMoreListener(GatherInfoRefreshListener(this))
        // Both pull gestures are turned off here, so the refresh listener fires only if something
        // turns them back on.
        bl_mRefresh.setEnableLoadMore(false)
        bl_mRefresh.setEnableRefresh(false)

        ImgLoader.loadBookCover(gather_fg_item_icon, gatherItem!!.cover)
        gather_fg_item_name.text = gatherItem!!.name
        gather_fg_item_intro.text = gatherItem!!.intro
        loadData(false,curPage)
    }

    fun loadData(isPageLoad: Boolean,pn : Int) {
        // Requests page pn of the entry's block. The callback receives the page-load flag and the
        // page number.
        BookApi.getInstance().VideoBlock(gatherItem!!.blockId,pn).subscribe(GatherInfoBlockCallback(this,isPageLoad,pn))
    }

    fun initBlock(res : BlockResp) {
        // Appends to the adapter's list without clearing it or notifying the adapter. The response
        // data must be non-null.
        for(item in res.data!!) {
            val resultEntity = SearchResultEntity(1)
            resultEntity.videoBean = item
            resultList.add(resultEntity)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
    }
}
