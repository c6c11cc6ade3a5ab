/*
 * Adapter for a two-kind list: one header row that holds five filter tab strips, and rows for
 * individual video results. When the header is first bound, setFactorItem builds the strips from
 * the entity's filterConf and stores each strip's view in FactorViewList and its chosen id in
 * FILTER_MAP. It then calls reSelectFactor, which makes the fragment load page 1. getFactorConf
 * turns FILTER_MAP into the JSON request body for a page, and updateRegionAndType refills four
 * strips in place from fragment.mData. Both of these dereference the maps with !!, so they need
 * setFactorItem to have run first.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FilterItemBean
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import okhttp3.RequestBody

class ClassifyViewAdp(val fragment: ClassifyFragment, data: MutableList<ClassifyResultEntity>) : BaseMultiItemQuickAdapter<ClassifyResultEntity, BaseViewHolder>(data) {

    /**
     * Keys shared by FILTER_MAP and FactorViewList, one per strip; getFactorConf sends them as the
     * request fields channel, type_id, region, year and order, in that order.
     */
    val FILTER_1 = "yingshi"
    val FILTER_2 = "juqing"
    val FILTER_3 = "diqu"
    val FILTER_4 = "nianfen"
    val FILTER_5 = "zonghe"
    var activity: Activity = fragment.activity as Activity
    /**
     * Overwritten in setFactorItem with the name of the first channel.
     */
    var strTitle = "电视剧"
    /**
     * Keeps each strip's inflated view so updateRegionAndType can refill it without adding new
     * rows; null until setFactorItem runs.
     */
    var FactorViewList: HashMap<String, View>? = null
    /**
     * Holds the currently chosen id for each filter key; this is the state getFactorConf sends.
     */
    var FILTER_MAP: HashMap<String, String>? = null

    var isLoadingDataStatus = false

    /**
     * The app id selects between two sets of layouts; every other look-dependent branch in this
     * class uses the same test.
     */
    init {
        if (FunUtils.getAppID() == "jinglingbfq") {
            addItemType(ClassifyResultEntity.typeFactor(), R.layout.classify_factor_item_jingling)
            addItemType(ClassifyResultEntity.typeTv(), R.layout.classify_tv_info_item_jingling_1)
        } else {
            addItemType(ClassifyResultEntity.typeFactor(), R.layout.classify_factor_item)
            addItemType(ClassifyResultEntity.typeTv(), R.layout.classify_tv_info_item)
        }
        setOnItemClickListener(ClassifyItemClickListener(this))
    }

    private fun setFactorItem(helper: BaseViewHolder, item: ClassifyResultEntity) {
        val rv = helper.getView<LinearLayout>(R.id.rv_classify)
        // The strips are built once: when the holder is rebound, the early return keeps the
        // existing views and selections and skips a reload.
        if (rv.childCount > 0) {
            return
        }

        // Fresh maps each time the strips are built, so any earlier selections are dropped.
        FactorViewList = HashMap()
        FILTER_MAP = HashMap()

        val one = ArrayList<FilterItemBean>()
        item.filterConf!!.channel!!.forEach {
            val bean = FilterItemBean()
            bean.id = it.id
            bean.name = it.name
            one.add(bean)
        }
        // Takes the first channel's name, so an empty channel list throws here.
        strTitle = item.filterConf!!.channel!!.get(0).name

        // Each strip starts on its first entry, which matches the first tab that initFactorView
        // adds as selected.
        FILTER_MAP!!.put(FILTER_1, one.get(0).id)

        FactorViewList!!.put(FILTER_1, initFactorView(rv, one, FILTER_1))

        val two = ArrayList<FilterItemBean>()
        // Type and region choices come from channel 0, the starting selection; updateRegionAndType
        // swaps them for another channel's lists.
        item.filterConf!!.channel!!.get(0).type!!.forEach {
            val bean = FilterItemBean()
            bean.id = it.id
            bean.name = it.name
            two.add(bean)
        }

        FILTER_MAP!!.put(FILTER_2, two.get(0).id)
        FactorViewList!!.put(FILTER_2, initFactorView(rv, two, FILTER_2))

        val three = ArrayList<FilterItemBean>()
        item.filterConf!!.channel!!.get(0).region!!.forEach {
            val bean = FilterItemBean()
            bean.id = it.id
            bean.name = it.name
            three.add(bean)
        }
        FILTER_MAP!!.put(FILTER_3, three.get(0).id)
        FactorViewList!!.put(FILTER_3, initFactorView(rv, three, FILTER_3))

        FILTER_MAP!!.put(FILTER_4, item.filterConf!!.year!!.get(0).id)
        FactorViewList!!.put(FILTER_4, initFactorView(rv, item.filterConf!!.year!!, FILTER_4))

        FILTER_MAP!!.put(FILTER_5, item.filterConf!!.order!!.get(0).id)
        FactorViewList!!.put(FILTER_5, initFactorView(rv, item.filterConf!!.order!!, FILTER_5))

        // Loads the first page with the default selections.
        reSelectFactor()
    }

    /**
     * Builds one page request from the current selections. For example, pn = 2 adds "pn" "2" and
     * the fixed "p_size" "12". A key with no selection goes in as a null value, and the call
     * throws if FILTER_MAP was never created.
     */
    fun getFactorConf(pn: Int): RequestBody {
        val zonghe = FILTER_MAP!!.get(FILTER_5)
        val yingshi = FILTER_MAP!!.get(FILTER_1)
        val nianfen = FILTER_MAP!!.get(FILTER_4)
        val juqing = FILTER_MAP!!.get(FILTER_2)
        val diqu = FILTER_MAP!!.get(FILTER_3)

        var map = HashMap<String, String?>()
        map.put("order", zonghe)
        map.put("channel", yingshi)
        map.put("year", nianfen)
        map.put("type_id", juqing)
        map.put("region", diqu)
        map.put("pn", pn.toString())
        map.put("p_size", "12")
        MLog.e("getFactorConf", FILTER_MAP!!)
        return FunUtils.retrofit_post_json(map)
    }

    private fun getFactorView(): View {
        if (FunUtils.getAppID() == "jinglingbfq") {
            return View.inflate(activity, R.layout.classify_factor_child_item_jingling, null)
        } else {
            return View.inflate(activity, R.layout.classify_factor_child_item, null)
        }
    }

    /**
     * pos indexes fragment.mData.channel. The existing strip views are passed to initFactorView so
     * no rows are added. Type, region, year and order are each reset to their first entry, and
     * FILTER_1 is left unchanged. No reload is started from here.
     */
    fun updateRegionAndType(pos: Int) {

        FactorViewList!!.get(FILTER_2)!!
                .run {
                    findViewById<ClassifyTabLayout>(R.id.classify_tabLayout).reset()
                    val two = ArrayList<FilterItemBean>()
                    fragment.mData!!.channel!!.get(pos).type!!.forEach {
                        val bean = FilterItemBean()
                        bean.id = it.id
                        bean.name = it.name
                        two.add(bean)
                    }
                    initFactorView(null, two, FILTER_2, this)
                    FILTER_MAP!!.put(FILTER_2, two.get(0).id)
                }

        FactorViewList!!.get(FILTER_3)!!
                .run {
                    var layout = findViewById<ClassifyTabLayout>(R.id.classify_tabLayout)
                    layout.reset()
                    val three = ArrayList<FilterItemBean>()
                    fragment.mData!!.channel!!.get(pos).region!!.forEach {
                        val bean = FilterItemBean()
                        bean.id = it.id
                        bean.name = it.name
                        three.add(bean)
                    }
                    initFactorView(null, three, FILTER_3, this)
                    layout.measureAllChildren
                    FILTER_MAP!!.put(FILTER_3, three.get(0).id)
                }

        FactorViewList!!.get(FILTER_4)!!
                .run {
                    findViewById<ClassifyTabLayout>(R.id.classify_tabLayout).reset()
                    initFactorView(null, fragment.mData!!.year!!, FILTER_4, this)
                    FILTER_MAP!!.put(FILTER_4, fragment.mData!!.year!!.get(0).id)
                }

        FactorViewList!!.get(FILTER_5)!!
                .run {
                    findViewById<ClassifyTabLayout>(R.id.classify_tabLayout).reset()
                    initFactorView(null, fragment.mData!!.order!!, FILTER_5, this)
                    FILTER_MAP!!.put(FILTER_5, fragment.mData!!.order!!.get(0).id)
                }

    }

    /**
     * If view is null, a strip is inflated and appended to rv, which must then be non-null;
     * otherwise the given view is refilled. Adds one tab per entry and attaches a
     * ClassifyTabListener that holds this entry list and typeKey.
     */
    fun initFactorView(rv: LinearLayout?, data: List<FilterItemBean>, typeKey: String, view: View? = null): View {
        var child = view ?: getFactorView()
        if (view == null) {
            rv!!.addView(child)
        }
        val tab = child.findViewById<ClassifyTabLayout>(R.id.classify_tabLayout)

        // The ripple colour follows the same app-id split as the layouts.
        if (FunUtils.getAppID() == "jinglingbfq") {
            tab.setTabRippleColor(ColorStateList.valueOf(activity.resources.getColor(R.color.transparent)))
        } else {
            tab.setTabRippleColor(ColorStateList.valueOf(activity.resources.getColor(R.color._1d1e21)))
        }

        // True only on the first loop pass, so exactly the first tab is added as selected and gets
        // the selected colours.
        var init = true
        data.forEach {
            val tabItem = tab.newTab()
            var resId = R.layout.classify_factor_child_text_item
            if (FunUtils.getAppID() == "jinglingbfq") {
                resId = R.layout.classify_factor_child_text_item_jingling
            }
            val tabView = LayoutInflater.from(activity).inflate(resId, null)
            val tabText = tabView.findViewById<CheckedTextView>(R.id.classify_text_child)
            tabText.text = it.name
            tabItem.customView = tabView
            // With three entries, the first tab is added with select true and the next two with
            // false.
            tab.addTab(tabItem, init)
            if (FunUtils.getAppID() == "jinglingbfq") {
                if (init) {
                    tabText.setTextColor(Color.parseColor("#2B60FD"))
                    tabText.setBackgroundColor(Color.parseColor("#EEEFEF"))
                } else {
                    tabText.setTextColor(Color.parseColor("#333333"))
                    tabText.setBackgroundColor(Color.parseColor("#ffffffff"))
                }
            } else {
                if (init) {
                    tabText.setTextColor(Color.parseColor("#e3be76"))
                    tabText.setBackgroundColor(Color.parseColor("#2c2c2c"))
                } else {
                    tabText.setTextColor(Color.parseColor("#ffffffff"))
                    tabText.setBackgroundColor(Color.parseColor("#1d1e21"))
                }
            }
            init = false
        }
        MLog.e("typeKey:", typeKey)
        tab.addOnTabSelectedListener(ClassifyTabListener(this@ClassifyViewAdp, data, typeKey))
        tab.scrollTo(0, 0)
        return child
    }

    /**
     * Goes back to page 1 before loading, so a changed filter starts from its first page.
     */
    fun reSelectFactor() {
        fragment.curPage = 1
        fragment.loadList()
    }

    /**
     * Episode and score views are reset first so a reused holder doesn't keep the previous row's
     * state.
     */
    private fun setFactorTv(helper: BaseViewHolder, item: ClassifyResultEntity) {
        val tvBean = item.tvBean
        helper.setText(R.id.mNameTv, tvBean.tv_name)
                .setText(R.id.mScoreTv, tvBean.tv_score)
        // A reused holder starts from the layout's state: no episode label, score shown.
        helper.getView<TextView>(R.id.mJiShuTv).setVisibility(View.GONE)
        helper.getView<TextView>(R.id.mScoreTv).setVisibility(View.VISIBLE)

        // For channels 2 and 3, an album_num of 24 shows " ( 24 集 ) " next to the score. For
        // channel 4, new_album_name replaces the score. Any other channel keeps only the score.
        when (tvBean.video_channel) {
            2, 3 -> {
                if (tvBean.album_num != null) {
                    val MJiShuTv = helper.getView<TextView>(R.id.mJiShuTv)
                    MJiShuTv.setVisibility(View.VISIBLE)
                    helper.setText(R.id.mJiShuTv, " ( " + tvBean.album_num + " 集 ) ")
                }
            }
            4 -> {
                if (tvBean.new_album_name != null) {
                    val MJiShuTv = helper.getView<TextView>(R.id.mJiShuTv)
                    MJiShuTv.setVisibility(View.VISIBLE)
                    val mScoreTv = helper.getView<TextView>(R.id.mScoreTv)
                    mScoreTv.setVisibility(View.GONE)
                    helper.setText(R.id.mJiShuTv, "  " + tvBean.new_album_name)
                }
            }
        }
        ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.mCoverIv), tvBean.tv_cover)
    }

    /**
     * Dispatches on itemType to the header builder or the video row binder; any other type binds
     * nothing.
     */
    override fun convert(helper: BaseViewHolder, item: ClassifyResultEntity) {
        when (item.itemType) {
            ClassifyResultEntity.typeFactor() -> {
                setFactorItem(helper, item)
            }
            ClassifyResultEntity.typeTv() -> {
                setFactorTv(helper, item)
            }
        }
    }

}
