/*
 * Shows the viewing history stored through PrefsManager as a one-column list, with an edit mode
 * for selecting and deleting entries. configViews wires the buttons and finishes by calling
 * initView, which loads videoList and attaches an adapter only when the list is non-empty. The
 * buttons and VideoViewHolder.bind share isEditStatus and selectDeleteMap. Each change of edit
 * mode or selection ends in updateView, which redraws every row.
 */
package com.zalratec.vmnovel.ui.activity.BrowseHistory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.VideoBeanLish
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.at_browse_history.*

class BrowseHistoryAt : BaseActivity() {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
         * context, start this screen.
         */
        fun start(context: Context) {
            val intent = Intent(context, BrowseHistoryAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
    // When true, bind shows the selection icon, and a row click toggles selection instead of
    // opening the video.
    var isEditStatus = false
    override fun getPageName() = BrowseHistoryAt::class.java.simpleName
    var isGuoLv = false
    // Filled by initView; both null and empty mean there is no history to show.
    var videoList : Array<VideoBeanLish>?=null
    override fun initDatas() {
    }
    override fun getLayoutId(): Int {
        // The alternate layout must contain the same view ids, because every view here is reached
        // through the at_browse_history synthetic accessors.
        if(FunUtils.getAppID() == "jinglingbfq")
            return R.layout.at_browse_history_jingling
        return R.layout.at_browse_history
    }
    override fun configViews() {
        // In edit mode, back only leaves edit mode. The selection is left in place until edit mode
        // is entered again.
        btn_back.setOnClickListener {
            if(isEditStatus){
                isEditStatus = false
                btn_edit.setText("编辑")
                edit_layout.visibility = View.GONE
                updateView()
            }else{
                finish()
            }
        }
        // Flips isGuoLv and swaps the icon to match.
        btn_open_finish.setOnClickListener {
            if(isGuoLv) {
                isGuoLv = false
                img_open_finish.setImageResource(R.drawable.browse_history_off)
            }else{
                isGuoLv = true
                img_open_finish.setImageResource(R.drawable.browse_history_on)
            }
        }
        btn_edit.setOnClickListener {
            // Edit mode can only be toggled when there is history; a null or an empty list both
            // give the same toast.
            videoList?.also {
                if(it.isNotEmpty()) {
                    if(isEditStatus){
                        isEditStatus = false
                        btn_edit.setText("编辑")
                        edit_layout.visibility = View.GONE
                    }else{
                        // Clearing on entry keeps selections from an earlier edit session from
                        // showing up again.
                        selectDeleteMap.clear()
                        isEditStatus = true
                        btn_edit.setText("取消")
                        edit_layout.visibility = View.VISIBLE
                    }
                    updateView()
                }else{
                    ToastUtils.showLongToast("暂无观看历史!")
                }
            }?:run {
                ToastUtils.showLongToast("暂无观看历史!")
            }
        }
        btn_select_all.setOnClickListener {
            videoList?.also {
                if(it.isNotEmpty()){
                    // Select-all rebuilds the map from scratch, so repeated clicks never add
                    // duplicates, and it never deselects.
                    selectDeleteMap.clear()
                    it.forEach { data ->
                        val s = "${data.videoData!!.video_id}${data.album}"
                        selectDeleteMap[s] = data
                    }
                    updateView()
                }
            }
        }
        btn_delete.setOnClickListener {
            // Each selected entry is removed from storage. The screen then leaves edit mode and
            // calls initView to reload the list from storage before redrawing.
            if(selectDeleteMap.size>0){
                selectDeleteMap.forEach {
                    PrefsManager.removeVideoLishi(it.value)
                }
                isEditStatus = false
                btn_edit.setText("编辑")
                edit_layout.visibility = View.GONE
                ToastUtils.showLongToast("删除成功!")
                initView()
                updateView()
            }else{
                ToastUtils.showLongToast("点击选中内容!")
            }
        }
        initView()
    }
    override fun initView(){
        // Reads the stored list and passes it through PrefsManager.daoxuVideoList. Every later
        // call replaces videoList with a fresh copy.
        videoList = PrefsManager.daoxuVideoList(PrefsManager.getVideoList()) 
        val gm = GridLayoutManager(this, 1)
        mRecyclerView.layoutManager = gm
        // Load-more and refresh report success at once without fetching anything, so the pull
        // gestures just end.
        bh_mRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                bh_mRefresh.finishLoadMore(true)
            }
        })

        bh_mRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                bh_mRefresh.finishRefresh(true)
            }
        })
        videoList?.also {
            if(it.isNotEmpty()) {
                // A new adapter is built on every initView, so after a deletion the rows rebind
                // from the reloaded list.
                mRecyclerView.adapter = BrowseHistoryAdapter(this)
            }
        }
    }
    inner class VideoViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var rootView: View = v

        @SuppressLint("SetTextI18n")
        fun bind(data: VideoBeanLish, position: Int) {
            val selectImg = rootView.findViewById<ImageView>(R.id.select_button)
            if(isEditStatus){
                selectImg.visibility = View.VISIBLE
                val s = "${data.videoData!!.video_id}${data.album}"
                if (selectDeleteMap[s] == null){
                    selectImg.background = resources.getDrawable(R.drawable.txt_unselect)
                }else{
                    selectImg.background = resources.getDrawable(R.drawable.txt_select)
                }
            }else{
                selectImg.visibility = View.GONE
            }
            // In edit mode a click toggles the row's key in the map. Otherwise it closes this
            // screen and opens the video's detail through XsApp.HomeContext.
            rootView.setOnClickListener {
                if(isEditStatus){
                    val s = "${data.videoData!!.video_id}${data.album}"
                    if (selectDeleteMap[s] == null){
                        selectDeleteMap[s] = data
                        selectImg.background = resources.getDrawable(R.drawable.txt_select)
                    }else{
                        selectDeleteMap.remove(s)
                        selectImg.background = resources.getDrawable(R.drawable.txt_unselect)
                    }
                }else{
                    finish()
                    FunUtils.ShowVideoDetail(XsApp.HomeContext,data.videoData!!.video_id)
                }
                // Runs after either branch, so every row is redrawn even though the clicked icon
                // was already updated.
                updateView()
            }
            ImgLoader.loadImg(rootView.findViewById<ImageView>(R.id.video_cover), data.videoData!!.video_cover)
            rootView.findViewById<TextView>(R.id.video_name).text = data.videoData!!.video_name
            // pos is shown as a watched percentage; a pos of 40 reads 已观看40%.
            rootView.findViewById<TextView>(R.id.video_pos).text = "已观看${data.pos}%"
        }
    }
    fun updateView(){
        mRecyclerView.adapter!!.notifyDataSetChanged()
    }
    // Keyed by the joined video_id and album string, so one entry occupies at most one slot.
    var selectDeleteMap =  HashMap<String,VideoBeanLish>()
    override fun initStatusBar() {
            // Sets a black status bar with light icons and a themed navigation bar.
            ImmersionBar.with(this).reset().navigationBarColor(R.color.colorStatusBar).statusBarColor(R.color.black).statusBarDarkFont(false).init()
    }

}
