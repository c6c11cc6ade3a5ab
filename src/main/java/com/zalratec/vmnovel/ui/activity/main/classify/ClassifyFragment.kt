/*
 * Shows a grid of video results under a full-width filter header. initView sets up the grid,
 * scroll tracking, the load-more hook and the click handlers, then loadFilter fetches the filter
 * config and appends it to resultList as the header entry. loadList asks the server for one page,
 * using factors built by the adapter from curPage, and hands this fragment to its observer.
 * initList turns the returned items into video entries, dropping earlier video entries when
 * curPage is 1 or less. Scrolling posts message 10 to a handler on the main looper, and
 * checkShowTitle toggles the title tip, whose click scrolls back to the top.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FilterConfBean
import com.zalratec.vmnovel.data.entity.FilterListBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.rxjava.SimpleObserver
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.ui.activity.search.SearchAt7
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.fg_classify.*

@SuppressLint("ValidFragment")
class ClassifyFragment : LazyLoadFragment() {

    // Set to the latest filter config response in loadFilter, just before the header entry is
    // built from it.
    var mData: FilterConfBean? = null
    var footerView: View? = null
    var itemAdp: ClassifyViewAdp? = null
    // List given to the adapter; holds the filter header entry followed by video entries, which
    // initList rebuilds.
    val resultList = mutableListOf<ClassifyResultEntity>()
    //当前页
    var curPage: Int = 1
    var title: String = "电视剧"

    companion object {
        /**
         * Stores the text under the "text" argument key so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(text: String): ClassifyFragment {
            val classifyFragment = ClassifyFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            classifyFragment.arguments = bundle
            return classifyFragment
        }
    }

    // Height of each laid-out row, keyed by position, used to compute the scroll offset
    val heightMap = HashMap<Int, Int>()

    override fun initView() {
        footerView = LayoutInflater.from(context).inflate(R.layout.vw_footer_bottomline, null)

        mRecyclerView.isNestedScrollingEnabled = true

        // One app build uses two columns and all others use three; the same count is the width the
        // span lookup below gives the filter header.
        val spanCount = if (FunUtils.getAppID() == "jinglingbfq") 2 else 3

        val mGridLayoutManager = object : GridLayoutManager(context, spanCount) {
            // Sums the recorded heights of every position above the first visible one and adds how
            // far that item sits above the top. Example: three columns, a 200 px header at 0 and a
            // 300 px row at 1 to 3 (recorded as 300, 0, 0), first visible 4 with top -50 gives
            // 200+300+0+0+50 = 550. Positions never recorded count as 0, and any exception gives
            // 0.
            override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
                if (childCount == 0) {
                    return 0
                }
                var itemHeight = 0
                try {
                    val firstVisibleItemPosition = findFirstVisibleItemPosition()
                    val firstVisibleItem = findViewByPosition(firstVisibleItemPosition)
                    for (i in 0 until firstVisibleItemPosition) {
                        itemHeight += heightMap[i] ?: 0
                    }
                    return itemHeight - (firstVisibleItem?.top ?: 0)
                } catch (e: Exception) {
                }
                return 0
            }

            // Only the item in a row's first column keeps its height and the rest store 0, so each
            // row is counted once in the offset sum; the loop stops before the last visible
            // position.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                val fp = findFirstVisibleItemPosition()
                val lp = findLastVisibleItemPosition()
                // A negative position means nothing is visible, so nothing is recorded.
                if (fp < 0 || lp < 0 || lp < fp)
                    return
                for (i in fp until lp) {
                    val itemView = getChildAt(i - fp)
                    if (itemView != null) {
                        if ((itemView.layoutParams as GridLayoutManager.LayoutParams).spanIndex == 0) {
                            heightMap[i] = itemView.height
                        } else {
                            heightMap[i] = 0
                        }
                    }
                }
            }
        }
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll callback, however small, posts message 10.
                handler.sendEmptyMessage(10)
            }
        })
        mRecyclerView.apply {
            layoutManager = mGridLayoutManager
        }
        itemAdp = ClassifyViewAdp(this, resultList)
        mRecyclerView.adapter = itemAdp
        // Filter header entries fill the whole row; video entries take one column.
        itemAdp?.setGridSpanSizeLookup({ gridLayoutManager, viewType, position ->
            if (resultList[position].itemType == ClassifyResultEntity.TYPE_FILTER) {
                spanCount
            } else 1
        })

        // Refresh does nothing; load-more requests a page through loadList.
        mRefresh.setOnRefreshLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                loadList()
            }
        })
        // Both gestures start disabled here.
        mRefresh.setEnableLoadMore(false)
        mRefresh.setEnableRefresh(false)

        title_tip.setOnClickListener {
            mRecyclerView.smoothScrollToPosition(0)
        }
        btn_search.setOnClickListener {
            SearchAt7.start(it.context, "")
        }
        loadFilter()
    }

    override fun getLayoutId(): Int {
        return if (FunUtils.getAppID() == "jinglingbfq") R.layout.fg_classify_jingling else R.layout.fg_classify
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun lazyLoad() {

    }

    // Called from initView; on success one header entry is appended, never replacing an earlier
    // one, so a second call would add a second header.
    fun loadFilter() {
        BookApi.getInstance().FilterConf().subscribe(object : SimpleObserver<FilterConfBean>() {
            override fun onFail(reason: String, code: Int?) {
                super.onFail(reason, code)
            }

            override fun getClassType(): Class<FilterConfBean> {
                return FilterConfBean::class.java
            }

            override fun onSuccess(bean: FilterConfBean) {
                super.onSuccess(bean)
                mData = bean;
                addHeader(bean)
                itemAdp!!.replaceData(resultList)
            }

            override fun onJsonData(json: String) {
                super.onJsonData(json)
            }
        })
    }

    fun loadList() {
        // Marks the adapter as loading before the request is sent.
        itemAdp!!.isLoadingDataStatus = true
        BookApi.getInstanceStatic().VideoFilter(itemAdp!!.getFactorConf(curPage)).subscribe(ClassifyListObserver(this))
    }


    // Visibility is assigned only when it actually changes, so repeated calls while scrolling are
    // no-ops.
    fun checkShowTitle(isShow: Boolean) {
        if (isShow) {
            if (title_tip.visibility == View.GONE) title_tip.visibility = View.VISIBLE
        } else {
            if (title_tip.visibility == View.VISIBLE) title_tip.visibility = View.GONE
        }
    }

    fun addHeader(bean: FilterConfBean) {
        val tem = ClassifyResultEntity(ClassifyResultEntity.TYPE_FILTER)
        tem.filterConf = bean
        resultList.add(tem)
    }

    fun initList(bean: FilterListBean) {
        // At page 1 or below, the footer and all video entries go while the filter header stays;
        // the entries are collected first and removed afterwards, so resultList is not changed
        // while it is being iterated.
        if (curPage <= 1) {
            itemAdp!!.removeFooterView(footerView!!)
            var tdata = mutableListOf<ClassifyResultEntity>()
            resultList.forEach {
                if (it.itemType == ClassifyResultEntity.TYPE_VIDEO) {
                    tdata.add(it)
                }
            }
            tdata.forEach {
                resultList.remove(it)
            }
        }
        // Later pages just append. bean.data must be non-null or this throws, and each result is
        // copied field by field into a new video entry.
        bean.data!!.forEach {
            val item = ClassifyResultEntity(ClassifyResultEntity.TYPE_VIDEO)
            item.videoItem.tv_name = it.video_name
            item.videoItem.tv_score = it.score
            item.videoItem.tv_cover = it.video_cover
            item.videoItem.tv_id = it.video_id
            item.videoItem.album_num = it.album_num
            item.videoItem.video_channel = it.video_channel
            item.videoItem.new_album_name = it.new_album_name
            resultList.add(item)
        }
    }

    fun initTimeTask() {

    }

    // Built when the fragment is constructed, so it exists before initView registers the scroll
    // listener that posts to it.
    val handler = ClassifyScrollHandler(this, Looper.getMainLooper())
}
