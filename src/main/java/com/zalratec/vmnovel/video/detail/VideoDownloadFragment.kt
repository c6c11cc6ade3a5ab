/*
 * onViewCreated wires the three-column row list and the buttons, then posts
 * InitialRefreshRunnable, so refreshData asks FunUtils.getVideoDetail for videoId. refreshViews
 * turns videoData, episodes and recommends into rows and requests the album and related list
 * through BookApi once per video id. initAnthology and initRecommend store those answers and
 * rebuild the rows. An episode choice goes through selectAlbum to hostActivity.changeAlbum, and
 * highlights are read back from hostActivity.mAlbum_num. items and episodes are handed to the
 * adapters and only ever changed in place, followed by a notify.
 */
package com.zalratec.vmnovel.video.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jeffmony.downloader.model.VideoTaskItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.RecommendResp
import com.zalratec.vmnovel.data.entity.VideoAlbumBean
import com.zalratec.vmnovel.data.entity.VideoAlbumBeanItem
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.video.VideoAt
import com.zalratec.vmnovel.video.VideoFeedbackClickListener
import com.zalratec.vmnovel.video.adapter.VideoFgViewAdp
import com.zalratec.vmnovel.video.entity.VideoResultEntity
import kotlin.jvm.internal.Ref

/**
 * Tab 0 of VideoAt: intro, episodes, feed ad and related videos of one video, the full episode
 * list and the download panel. It loads the detail, then the album and the related videos, and
 * hands the video to the host to play.
 */
class VideoDownloadFragment(data: VideoBean, host: VideoAt) : Fragment() {
    @JvmField
    val hostActivity: VideoAt = host

    fun getHostActivity(): VideoAt = hostActivity

    /**
     * The detail on screen. isLoading compares it with videoId to tell whether a requested switch
     * has not arrived yet.
     */
    var videoData: VideoBean = data

    /** The video whose detail is asked for; a related tile changes it. */
    var videoId = data.video_id
    /**
     * Filled only by initAnthology. More than one entry adds the episode row and turns the
     * download panel into a grid.
     */
    val episodes = mutableListOf<VideoAlbumBeanItem>()
    val items = mutableListOf<VideoResultEntity>()
    var albumBean: VideoAlbumBean? = null
    var recommends: List<VideoBean> = emptyList()
    var adapter: VideoFgViewAdp? = null
    /**
     * The video_id whose album and related list were last requested. 0 means none, and refreshData
     * resets it so that a reload requests both again.
     */
    private var albumFor = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fg_video_download, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mutable box, so EpisodeSpanSizeLookup reads the same span value of 3 that the grid
        // uses.
        val span = Ref.IntRef()
        span.element = 3
        val list = view.findViewById<RecyclerView>(R.id.mRecyclerView)
        list.layoutManager = GridLayoutManager(context, span.element)
        adapter = VideoFgViewAdp(this, items)
        adapter!!.setGridSpanSizeLookup(EpisodeSpanSizeLookup(this, span))
        list.adapter = adapter
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.sr_mRefresh)
        refresh.setOnRefreshLoadMoreListener(VideoRefreshListener(this))
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(false)
        view.findViewById<View>(R.id.btn_go_comment).setOnClickListener(OnCommentClickListener(this))
        view.findViewById<View>(R.id.btn_go_recommend).setOnClickListener(OnRecommendClickListener(this))
        view.findViewById<View>(R.id.tvTip).setOnClickListener(RetryClickListener(this))
        // The close buttons hide the download and episode panels that showDownloadDialog and
        // showAllEpisodes make visible.
        view.findViewById<View>(R.id.btn_close_xiazai).setOnClickListener { view.findViewById<View>(R.id.layout_xiazai).visibility = View.GONE }
        view.findViewById<View>(R.id.btn_close_xuanji).setOnClickListener { view.findViewById<View>(R.id.layout_xuanji).visibility = View.GONE }
        // Posted, so the first load starts on the main thread after onViewCreated returns, once
        // the list and its adapter are in place.
        view.post(InitialRefreshRunnable(this))
    }

    /** Reloads the detail; the album and the related videos follow once it arrives (refreshViews). */
    fun refreshData(b: Boolean) {
        MLog.e("refreshData", b)
        albumFor = 0
        FunUtils.getVideoDetail(videoId, VideoRefreshSubscriber(this))
    }

    /**
     * Example: after loadVideo(42) while video 7 is shown, this stays true until videoData holds a
     * bean whose video_id is 42.
     */
    fun isLoading(): Boolean = videoData.video_id != videoId

    fun loadVideo(videoId: Int) {
        // The id is stored before the refresh is posted, so the posted reload asks for the new
        // video.
        this.videoId = videoId
        hostActivity.showLoadingStatus()
        requireView().post(SwitchVideoRefreshRunnable(this))
    }

    fun retry() {
        requireView().findViewById<View>(R.id.tvTip).visibility = View.GONE
        requireView().post(RetryRefreshRunnable(this))
    }

    fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) view?.findViewById<SmartRefreshLayout>(R.id.sr_mRefresh)?.finishRefresh()
    }

    fun refreshViews() {
        // Answers can arrive after the view is destroyed, and then nothing is rebuilt.
        val view = view ?: return
        // initAnthology and initRecommend both call back into this method, so without this check
        // each rebuild would fire two new requests.
        if (albumFor != videoData.video_id) {
            albumFor = videoData.video_id
            BookApi.getInstanceStatic().VideoAlbum(videoData.video_id).subscribe(VideoAlbumCallback(this))
            BookApi.getInstanceStatic().VideoRecommend(0, 0, videoData.video_channel).subscribe(RecommendCallback(this))
        }
        // Rows run as detail (0), episodes (1, only with more than one episode), feed ad (2),
        // related header (3), then one tile (4) per related video. For example, three episodes,
        // ads off and two related videos give 0, 1, 3, 4, 4.
        items.clear()
        items.add(VideoResultEntity(0).also { it.videoBean = videoData })
        if (episodes.size > 1) items.add(VideoResultEntity(1).also { it.albumBean = albumBean })
        if (FunUtils.AdsIsOpen("VIDEO_STREAM")) items.add(VideoResultEntity(2))
        if (recommends.isNotEmpty()) items.add(VideoResultEntity(3))
        recommends.forEach { bean -> items.add(VideoResultEntity(4).also { it.videoBean = bean }) }
        adapter!!.notifyDataSetChanged()
        view.findViewById<TextView>(R.id.tv_des).text = videoData.video_brief
    }

    fun initAnthology(bean: VideoAlbumBean) {
        albumBean = bean
        episodes.clear()
        episodes.addAll(bean.data ?: emptyList())
        hostActivity.setAlbumBeanData(bean)
        hostActivity.setupAlbumList()
        val grid = requireView().findViewById<RecyclerView>(R.id.recy_xuanji)
        grid.layoutManager = GridLayoutManager(context, 4)
        grid.adapter = AnthologyAdapter(episodes, this)
        adapter!!.mRcy = null
        refreshViews()
        requireView().post(LoadFinishRunnable(this))
    }

    fun initRecommend(resp: RecommendResp?) {
        // The current video is left out of its own related list. A null response or null data
        // gives an empty list.
        recommends = resp?.data?.filter { it.video_id != videoData.video_id } ?: emptyList()
        // The tip shows only when no response came, and tapping it runs RetryClickListener.
        view?.findViewById<View>(R.id.tvTip)?.visibility = if (resp == null) View.VISIBLE else View.GONE
        refreshViews()
        view?.post(LoadMoreFinishRunnable(this))
    }

    /** Episodes are 1-based; there is no episode past the last one. */
    fun selectAlbum(album: Int, source: Int) {
        MLog.e("selectAlbum $source", album)
        // The upper bound applies only once episodes are known. With five episodes, 6 is ignored,
        // but while the list is empty any value of 1 or more passes to the host.
        if (album < 1 || (episodes.isNotEmpty() && album > episodes.size)) return
        hostActivity.changeAlbum(album)
        // Both episode grids redraw, so each row re-reads hostActivity.mAlbum_num for its
        // highlight.
        adapter!!.mRcy?.adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recy_xuanji).adapter?.notifyDataSetChanged()
    }

    fun selectEpisode(episode: Int, source: Int) {
        requireView().findViewById<View>(R.id.layout_xuanji).visibility = View.GONE
        selectAlbum(episode, source)
    }

    fun playEpisode(episode: Int, source: Int) = selectEpisode(episode, source)

    fun getPlayState(): VideoDownloadFragment = this

    fun getCurrentEpisode(): Int = hostActivity.mAlbum_num

    fun showAllEpisodes() {
        requireView().findViewById<View>(R.id.layout_xuanji).visibility = View.VISIBLE
    }

    fun findSendView(): View? = view?.findViewById(R.id.tv_des)

    fun showSendView() {
        findSendView()?.visibility = View.VISIBLE
    }

    fun showComment() {
        hostActivity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
    }

    fun showRecommend() {
        // Without related videos there is no header row, and nothing scrolls.
        val pos = items.indexOfFirst { it.itemType == 3 }
        if (pos >= 0) requireView().findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(pos)
    }

    fun refreshComments() {
        hostActivity.reloadComment(videoData)
        requireView().post(RefreshFinishRunnable(this))
    }

    fun showFeedbackDialog(activity: Activity) {
        // Reuses the host's feedback listener, passing the activity's decor view as the clicked
        // view.
        VideoFeedbackClickListener(hostActivity).onClick(activity.window.decorView)
    }

    /** The download panel: one row per episode of a series, or one row for a single video. */
    fun showDownloadDialog(activity: Activity) {
        // Runs before the adapters are built, whose rows look up stored tasks with
        // FunUtils.getDownInfoByID.
        FunUtils.updateVideoDownInfo()
        val recycler = requireView().findViewById<RecyclerView>(R.id.recy_xiazai)
        // A series gets a four-column grid of its episodes. Otherwise the panel is a single list
        // whose adapter depends on whether video_channel is 1.
        if (episodes.size > 1) {
            recycler.layoutManager = GridLayoutManager(activity, 4)
            recycler.adapter = DownloadListAdapter(episodes, this)
        } else {
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = if (videoData.video_channel == 1) EpisodeTextAdapter(this) else EpisodeTextAdapterAlt(this)
        }
        requireView().findViewById<View>(R.id.layout_xiazai).visibility = View.VISIBLE
    }

    inner class EpisodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fragment: VideoDownloadFragment
            get() = this@VideoDownloadFragment

        /** An episode row: in the download panel it downloads the episode, elsewhere it plays it. */
        fun bind(item: VideoAlbumBeanItem, position: Int) {
            itemView.findViewById<TextView>(R.id.lab_num).text = item.album_name
            // The branch depends only on the row's tag being equal to "download".
            if (itemView.tag == "download") {
                val task = Ref.ObjectRef<VideoTaskItem>()
                // Task ids are "<video_id>_<episode>" with a 1-based episode, so row 2 of video 42
                // looks up "42_3". The box lets the click listener read the task the row was bound
                // with.
                task.element = FunUtils.getDownInfoByID("${videoData.video_id}_${position + 1}")
                mark(task.element != null)
                itemView.setOnClickListener(BatchDownloadClickListener(this, task, position))
            } else {
                // mAlbum_num is 1-based and position is 0-based, so mAlbum_num 3 marks the row at
                // position 2.
                mark(position == hostActivity.mAlbum_num - 1)
                itemView.setOnClickListener(EpisodeClickListener(this, position))
            }
        }

        /** The single row of a video without episodes: downloads it. */
        fun bind() {
            itemView.findViewById<TextView>(R.id.lab_num).text = videoData.video_name
            val task = Ref.ObjectRef<VideoTaskItem>()
            task.element = FunUtils.getDownInfoByID("${videoData.video_id}_1")
            mark(task.element != null)
            itemView.setOnClickListener(DownloadClickListener(this, task))
        }

        private fun mark(on: Boolean) {
            itemView.findViewById<View>(R.id.xuanji_bg).setBackgroundResource(if (on) R.drawable.buttonstyle_jinbian else R.drawable.buttonstyle_hui)
            itemView.findViewById<View>(R.id.bofang_status).visibility = if (on) View.VISIBLE else View.GONE
        }

        /** The download gate: 0 free, 200 a stored download from a watched ad, else the ad offer. */
        fun checkPermission(method: (Int) -> Int) {
            // The cases are checked in order. With cache ads off, a stored download is never
            // looked at, and the dialog appears only when neither earlier case holds.
            when {
                !FunUtils.AdsIsOpen("cache") -> method(0)
                FunUtils.checkBuffVideo() -> method(200)
                else -> DialogUtils.showBuffVideoDg(hostActivity, AdLoadLambda(this, method))
            }
        }
    }
}
