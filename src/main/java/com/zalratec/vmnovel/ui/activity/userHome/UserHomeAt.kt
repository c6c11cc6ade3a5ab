/*
 * Shows one user's videos as a paged list, identified by the user_id and user_name extras that
 * launch writes. configViews builds the adapter over resultList and loads page 1. Each response
 * reaches BlockCallback, which appends the videos to resultList through initBlock and hands the
 * list back to the adapter. Later pages come from RefreshListener.onLoadMore. An empty page ends
 * paging with a bottom-line footer.
 */
package com.zalratec.vmnovel.ui.activity.userHome

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.ui.activity.search.SearchResultEntity
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import kotlinx.android.synthetic.main.at_recommend.*

class UserHomeAt: BaseActivity() {

    // launch puts the user in the intent extras, which configViews and loadData read, so each
    // screen keeps its own user, also when the system recreates it.
    companion object {
        fun launch(context: Context, user_id : Int, user_name : String) {
            val intent = Intent(context, UserHomeAt::class.java)
            intent.putExtra("user_id", user_id)
            intent.putExtra("user_name", user_name)
            // Without a new-task flag, starting an activity from a context that is not an activity
            // would fail.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return if(FunUtils.getAppID() == "jinglingbfq") R.layout.at_recommend_jingling else R.layout.at_recommend
    }

    var itemAdp: UserHomeAdp? = null

    // Last page loaded with results. It starts at 1 for the first request and is raised only by
    // page loads that return items. For example, it goes 1, then 2 after load-more page 2 returns
    // rows, so the next request asks for 3.
    var m_curPage = 1
    override fun initStatusBar() {
        if(FunUtils.getAppID() == "jinglingbfq")
            ImmersionBar.with(this).reset().navigationBarColor(R.color.colorStatusBar).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        else
            ImmersionBar.with(this).reset().navigationBarColor(R.color.colorStatusBar).statusBarColor(R.color.black).statusBarDarkFont(false).init()
    }

    override fun initDatas() {
    }
    // Shared by the adapter and BlockCallback; rows only ever get appended to it, never cleared.
    private val resultList: MutableList<SearchResultEntity> = ArrayList()



    override fun configViews() {
        btn_back.setOnClickListener(BackClickListener(this))
        mRecyclerView.isNestedScrollingEnabled = true

        val layoutManager =   GridLayoutManager(this, 1)
        mRecyclerView.layoutManager = layoutManager

        itemAdp = UserHomeAdp(this, resultList)
        mRecyclerView.adapter = itemAdp

        bl_mRefresh.setOnRefreshLoadMoreListener(RefreshListener(this))
        // Load more stays off until a first non-empty page turns it on, and refresh is never
        // enabled here.
        bl_mRefresh.setEnableLoadMore(false)
        bl_mRefresh.setEnableRefresh(false)
        // The name comes only from launch.
        title_name.text = intent.getStringExtra("user_name")


        loadData(false, m_curPage)

    }

    fun loadData(isPageLoad: Boolean, pn: Int) {
        val params = HashMap<String, String?>()
        // If the extra is missing, the request uses user id 0.
        params.put("user_id", intent.getIntExtra("user_id", 0).toString())
        params.put("pn", pn.toString())
        // Each request asks for 9 videos.
        params.put("p_size","9")

        // The callback keeps isPageLoad and pn so it knows which page answered.
        BookApi.getInstanceStatic().userHomepage(FunUtils.retrofit_post_json(params)).subscribe(BlockCallback(this, isPageLoad, pn))

    }

    // Appends one type 1 entity per returned video; it does not refresh the list itself.
    fun initBlock(res: BlockResp) {
        res.data!!.forEach {
            val item = SearchResultEntity(1)
            item.setVideoBean(it)
            resultList.add(item)
        }

    }

    override fun getPageName(): String {
        return ""
    }

    // Applies one page response to the screen: on success it either appends rows and enables more
    // paging, or ends paging; on failure it only shows a toast.
    class BlockCallback(val activity: UserHomeAt, val isPageLoad : Boolean, val pageNum: Int) : SimpleObserver<BlockResp>() {
        override fun getClassType(): Class<BlockResp> {
            return BlockResp::class.java
        }

        override fun onFail(reason: String, code: Int?) {
            ToastUtils.showToast("网络异常")
        }

        override fun onSuccess(res: BlockResp) {
            if (res.data!!.size > 0) {
                activity.bl_mRefresh.setEnableLoadMore(true)
                if (isPageLoad) {
                    activity.bl_mRefresh.finishLoadMore()
                    // The first load is not a page load, so m_curPage stays 1 and the next
                    // load-more asks for page 2.
                    activity.m_curPage = pageNum
                }
                activity.initBlock(res)
            } else {
                // An empty page ends paging: the layout shows no more data, a bottom-line footer
                // is added, and load more is turned off.
                activity.bl_mRefresh.finishLoadMore()
                activity.bl_mRefresh.finishLoadMoreWithNoMoreData()

                val bottomLineView: View =
                    LayoutInflater.from(activity.bl_mRefresh.context).inflate(R.layout.vw_footer_bottomline, null)
                activity.itemAdp!!.addFooterView(bottomLineView)

                activity.bl_mRefresh.setEnableLoadMore(false)
            }
            // This runs for both branches, so an empty page still redraws the list with its new
            // footer.
            activity.itemAdp!!.replaceData(activity.resultList)

        }
        override fun onFinish(isSuccess: Boolean, baseResponse: BlockResp?, errorMsg: Throwable?) {
            super.onFinish(isSuccess, baseResponse, errorMsg)
            // onLoadFinished runs after success or failure alike.
            activity.onLoadFinished()
        }
    }

}
