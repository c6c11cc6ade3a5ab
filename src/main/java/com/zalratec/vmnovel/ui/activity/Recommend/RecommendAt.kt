/*
 * Shows a paged, single-column list of video entries for the category handed to launch.
 * configViews wires up the back button, adapter and refresh layout, then requests page 1.
 * BlockRespCallback appends results through initBlock, and RecommendRefreshListener asks for
 * m_curPage + 1 on load-more. resultList is the one list shared by the adapter and the callback,
 * and it grows across pages.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.classic.childview.ClassicCategory
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RecommendAt : BaseActivity() {
    var itemAdp: RecommendAdp? = null
    /**
     * Last page that returned data. Only BlockRespCallback advances it, and only for load-more
     * responses.
     */
    var m_curPage: Int = 1
    companion object {
        /**
         * Stores the category in the companion before starting the activity, so configViews and
         * loadData can read it. If RecommendAt is opened without this call, category stays null
         * and those calls throw.
         */
        fun launch(context: Context, data: ClassicCategory) {
            category = data
            val intent = Intent(context, RecommendAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private var category: ClassicCategory? = null
    }
    internal val resultList: MutableList<SearchResultEntity> = ArrayList()

    override fun configViews() {

        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(BackClickListener(this))

        findViewById<RecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = true
        var layoutMgr = GridLayoutManager(this, 1)
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = layoutMgr
        itemAdp = RecommendAdp(this, resultList)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = itemAdp
        findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setOnRefreshLoadMoreListener(RecommendRefreshListener(this))
        // Load-more stays off until the first non-empty page turns it on, and pull-to-refresh is
        // off for this screen.
        findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.bl_mRefresh).setEnableRefresh(false)

        findViewById<TextView>(R.id.title_name).setText(category!!.name)

        loadData(false, m_curPage)

     }

    override fun initStatusBar() {
        if (FunUtils.getAppID().equals("jinglingbfq")) {
            ImmersionBar.with(this).reset().navigationBarColor(R.color.colorStatusBar)
                    .statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        } else {
            ImmersionBar.with(this).reset().navigationBarColor(R.color.colorStatusBar)
                    .statusBarColor(R.color.black).statusBarDarkFont(false).init()
        }
    }

    fun loadData(isPageLoad: Boolean, pn: Int) {
        BookApi.getInstance().VideoBlock(category!!.id!!.toString(), pn)
                .subscribe(BlockRespCallback(this, isPageLoad, pn))
    }

    //推荐内容
    fun initBlock(res: BlockResp) {
        // Each entry is wrapped as type 1, the only type RecommendItemClickListener opens. Entries
        // are appended, so the adapter must be given resultList again afterwards.
        res.data!!.forEach() {
            val item: SearchResultEntity
            item = SearchResultEntity(1)
            item.videoBean = it
            resultList.add(item)
        }
    }

    override fun initDatas() {

    }

    override fun getPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        if (FunUtils.getAppID().equals("jinglingbfq")){
            return R.layout.at_recommend_jingling
        }
        return R.layout.at_recommend
    }
}
