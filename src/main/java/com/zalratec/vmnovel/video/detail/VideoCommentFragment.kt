/*
 * Lazy-loaded fragment that shows a video's comments in a paged pull-to-refresh list and can post
 * new ones. initView sets up the list, attaches a CommentAdapter and a refresh/load-more listener,
 * then requests page curPage. CommentListCallback receives the response and feeds initComment,
 * which wraps each comment and notifies the adapter. comments is the public backing list shared
 * with the adapter and callbacks. setVideoData switches videos by clearing that list and reloading
 * page 1. commentNumber is held publicly, and nothing in this file writes to it.
 */
package com.zalratec.vmnovel.video.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.CommentResp
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.video.entity.CommentItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class VideoCommentFragment(
    data: VideoBean,
    comment_number: TextView
) :
    LazyLoadFragment() {

    /**
     * Current video. Its video_id keys both comment loading and posting.
     */
    private var videoData: VideoBean = data
    var commentNumber: TextView = comment_number

    val comments = mutableListOf<CommentItem>()
    /**
     * Page counter starting at 1. This file reads it only for the first load.
     */
    var curPage = 1

    /**
     * Appends the new page (a refresh or a new video empties the list first). comment_list must
     * be non-null, and the adapter must already be set.
     */
    fun initComment(t: CommentResp) {
        t.comment_list!!.forEach {
            val li = CommentItem(5)
            li.comment = it
            comments.add(li)
        }
        // A full notify rebinds every visible row, not just the appended range.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!
            .notifyDataSetChanged()
    }

    fun setVideoData(data: VideoBean) {
        this.videoData = data
        // The old video's rows and list entries are cleared and the adapter notified before page 1
        // of the new video is requested, so stale comments do not stay on screen.
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).removeAllViews()
        comments.clear()
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter?.notifyDataSetChanged()
        loadVideoComment(false, 1)
    }

    fun loadVideoComment(isRefresh: Boolean, page: Int) {
        // prepareRequest runs before every comment fetch.
        XsApp.getInstance().prepareRequest()
        MLog.e("loadVideoComment")
        // isRefresh and page travel with the callback and are not stored in the fragment.
        BookApi.getInstanceStatic().VideoComment(videoData.video_id, page)
            .subscribe(CommentListCallback(this, isRefresh, page))
    }

    fun sendComment(comment_content: String) {
        val datas = HashMap<String, String>()
        // The body carries a fixed score of "10", the text and the video id as a string, converted
        // to a JSON request body.
        datas["score"] = "10"
        datas["content"] = comment_content
        datas["video_id"] = videoData.video_id.toString()
        val body = FunUtils.retrofit_post_json(datas)
        // CommentSendCallback receives the original text along with the fragment.
        BookApi.getInstanceStatic().Comment(body)
            .subscribe(CommentSendCallback(this, comment_content))
    }

    override fun getLayoutId(): Int = R.layout.fg_rectckervuew

    override fun initView() {
        // Only this app id gets a white list background.
        if (FunUtils.getAppID() == "jinglingbfq") {
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setBackgroundResource(R.color.white)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = true
        // A grid with a span count of 1 lays rows out as a single vertical column.
        val manager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = CommentAdapter(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh)
            .setOnRefreshLoadMoreListener(CommentRefreshListener(this))
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_mRefresh).setEnableRefresh(true)

        // The first load uses curPage, which is 1 unless it is changed before initView runs.
        loadVideoComment(false, curPage)
    }

    override fun initData() {
    }

    /**
     * Declared inner so binding can reach the enclosing fragment.
     */
    inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rowView: View? = view

        fun bind(data: CommentItem) {

            rowView!!.findViewById<TextView>(com.ranking.yingshitjdq.R.id.user_name).text =
                data.comment!!.nickname

            rowView!!.findViewById<TextView>(R.id.user_comment).text = data.comment!!.content

            rowView!!.findViewById<TextView>(R.id.user_comment_time).text =
                FunUtils.timeStampToString(data.comment!!.create_time)
            // The avatar is loaded into the round image only when cover is non-empty.
            if (data.comment!!.cover!!.length > 0) {
                ImgLoader
                    .loadCircleImg(
                        rowView!!.findViewById<ImageView>(com.ranking.yingshitjdq.R.id.rl_img),
                        data.comment!!.cover
                    )
            }
        }
    }
}
