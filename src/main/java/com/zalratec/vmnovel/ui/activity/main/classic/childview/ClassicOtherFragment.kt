/*
 * Shows one navigation tab as a grid list. initView sets up the grid, adapter and refresh layout,
 * then loadData requests page 1 of the tab's nav data through BookApi. addBanners and addBlocks
 * append rows to items: one row for all banners, and per block a title row followed by its video
 * rows.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.annotation.SuppressLint
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.NavBannerItemBean
import com.zalratec.vmnovel.data.entity.NavBlockBean
import com.zalratec.vmnovel.data.entity.NavVideoItemBean
import com.zalratec.vmnovel.data.entity.TvBannerBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref

@SuppressLint("ValidFragment")
class ClassicOtherFragment : LazyLoadFragment() {
    /**
     * Backing list passed to ClassicOtherViewAdp; the add methods append to it in call order.
     */
    val items: MutableList<ClassicOtherResultEntity> = ArrayList()
    var page: Int = 1
    var adapter: ClassicOtherViewAdp? = null

    /**
     * 0 means not yet read; loadData fills it from the nav_id argument.
     */
    var navId = 0

    override fun getLayoutId(): Int {
        return R.layout.classic_otherfg
    }

    @SuppressLint("ResourceAsColor")
    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(R.color._1d1e21)

        when (FunUtils.getAppID()) {
            "jinglingbfq" -> {
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(R.color.transparent)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = true
        // shared with the span size lookup
        val spanCount = Ref.IntRef()
        // Three columns by default, two when the app id is jinglingbfq.
        spanCount.element = 3
        when(FunUtils.getAppID()){
            "jinglingbfq"->{
                spanCount.element = 2
            }
        }
        val manager = GridLayoutManager(context, spanCount.element)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = manager
        adapter = ClassicOtherViewAdp(this, items)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter?.setGridSpanSizeLookup(ClassicSpanSizeLookup(this, spanCount.element))

        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setOnRefreshLoadMoreListener(ClassicRefreshListener(this))
        // Load more is turned off, so only pull-to-refresh reaches ClassicRefreshListener.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh).setEnableLoadMore(false)

        // The first page loads here, right after setup, rather than in onLazyLoad, which is empty.
        loadData(false, 1)
    }

    override fun onLazyLoad() {
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        // The banner is loaded only when the selected tab position equals this fragment's navId.
        if (position == navId) {
            MLog.e("m_nav_id", navId)
            adapter!!.LoadBanner(requireView().findViewById<LinearLayout>(R.id.layout_parent))
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the tap guard set by ClassicOtherClickListener each time the fragment resumes.
        adapter!!.clickLocked = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadData(isLoadMore: Boolean, page: Int) {
        if (navId == 0)
            // Read once; if the argument itself is 0, it is read again on every call.
            navId = arguments!!.getInt("nav_id")
        // NavDataCallback receives the response together with isLoadMore and page.
        BookApi.getInstance().NavList(navId, page)
                .subscribe(NavDataCallback(this, isLoadMore, page))
    }

    fun addBlocks(block_list: List<NavBlockBean>) {
        for (block in block_list) {
            // Each block becomes a title row followed by its video rows, all tagged with block_id
            // so a title tap can open that block.
            val blockId = block.block_id
            addTitle(block.name, blockId)
            MLog.e("block.name", block.name)
            // video_list must be non-null for every block.
            MLog.e("block.video_list", block.video_list!!.size)

            for (videoInfo in block.video_list!!) {
                addVideo(videoInfo, blockId)
            }
        }
    }

    // 添加轮播图
    fun addBanners(bannerList: List<NavBannerItemBean>) {
        // All banners go into one banner row, numbered from 0 in list order; for example, three
        // banners get index 0, 1 and 2.
        val typeBanner = ClassicOtherResultEntity(ClassicOtherResultEntity.ItemType.banner())
        typeBanner.bannerList = ArrayList()

        var sindex = 0
        for (bannerItem in bannerList) {
            var itemBanner = TvBannerBean()
            itemBanner.index = sindex
            itemBanner.bannerInfo = bannerItem
            typeBanner.bannerList!!.add(itemBanner)
            sindex++
        }
        items.add(typeBanner)
    }

    fun addTitle(name: String, i: Int) {
        val typeTitle = ClassicOtherResultEntity(ClassicOtherResultEntity.ItemType.block())
        typeTitle.name = name
        typeTitle.index = i
        items.add(typeTitle)
    }

    fun addVideo(bean: NavVideoItemBean, i: Int) {
        val typeVideo = ClassicOtherResultEntity(ClassicOtherResultEntity.ItemType.video())
        // Copies the item's fields onto the row's tvBean; the row index is the owning block id.
        typeVideo.tvBean.tv_name = bean.video_name
        typeVideo.tvBean.tv_score = bean.score
        typeVideo.tvBean.tv_cover = bean.video_cover
        typeVideo.tvBean.tv_id = bean.video_id
        typeVideo.tvBean.album_num = bean.album_num
        typeVideo.tvBean.video_channel = bean.video_channel
        typeVideo.tvBean.new_album_name = bean.new_album_name
        typeVideo.index = i
        items.add(typeVideo)
    }
}
