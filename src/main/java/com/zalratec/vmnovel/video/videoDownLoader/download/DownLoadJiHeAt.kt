/*
 * Shows the downloads of one group, named by the companion's groupName. start must set that name
 * before the activity is created, and loadData reads it to get the group's items from
 * FunUtils.getDownInfo. Like DownLoadAt, it sets DownLoadJiHeProgressListener as the downloader's
 * global listener and requests items through DownLoadJiHeListUpdateListener. notifyChanged runs
 * DownLoadJiHeAdapterUpdateTask on the UI thread.
 */
package com.zalratec.vmnovel.video.videoDownLoader.download

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.jeffmony.downloader.VideoDownloadManager
import com.jeffmony.downloader.model.VideoTaskItem
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils

public class DownLoadJiHeAt : BaseActivity(), View.OnClickListener {
    private var mDownloadListView: ListView? = null
    var mAdapter: VideoDownloadListAdapter? = null
    var items =ArrayList<VideoTaskItem>()
    private var mPauseAllBtn: Button? = null
    private var mStartAllBtn: Button? = null
    var mLastProgressTimeStamp: Long = 0
    var mLastSpeedTimeStamp: Long = 0
    override fun configViews() {
        mPauseAllBtn = findViewById<Button>(R.id.pause_task_btn)
        mStartAllBtn = findViewById<Button>(R.id.start_task_btn)
        mDownloadListView = findViewById<ListView>(R.id.download_listview)
        mStartAllBtn!!.setOnClickListener(this)
        mPauseAllBtn!!.setOnClickListener(this)
        // Replaces the layout's title text with this page's own heading.
        val textView=findViewById<TextView>(R.id.text_title)
        textView.text="集合下载"
        // From here on, updates go to this page's listener until DownLoadAt sets its own again in
        // onResume.
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener)
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(DownLoadJiHeBackListener(this))
        // mDownloadListView must be set before loadData, which dereferences it with !!.
        loadData()
        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback)
        findViewById<TextView>(R.id.edit_button).setOnClickListener(DownLoadJiHeEnterDeleteListener(this))
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener(DownLoadJiHeCancelDeleteListener(this))
        findViewById<TextView>(R.id.delete_btn).setOnClickListener(DownLoadJiHeDeleteListener(this))
    }
    override fun getLayoutId(): Int {
        return if (FunUtils.getAppID().equals("jinglingbfq")) R.layout.activity_download_list_jingling else R.layout.activity_download_list
    }

    override fun getPageName(): String {
        return ""
    }



    override fun onClick(v: View?) {
        when (v) {
            mStartAllBtn -> {
                    }
            mPauseAllBtn -> VideoDownloadManager.getInstance().pauseAllDownloadTasks()
            }
    }
    fun loadData() {
        // items is replaced by a new list rather than cleared. With no onResume reload, the list
        // is built only in configViews.
        items= FunUtils.getDownInfo(groupName)
        mAdapter = VideoDownloadListAdapter(this, R.layout.download_item, items)
        mDownloadListView!!.adapter = mAdapter
        mDownloadListView!!.onItemClickListener = DownLoadJiHeItemClickListener(this)
    }

    override fun initDatas() {

    }

    companion object {
        // Group whose downloads this page lists
        var groupName=""
        fun start(context: Context, groupName:String) {
            this.groupName=groupName
            val intent = Intent(context, DownLoadJiHeAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun notifyChanged(infoItem: VideoTaskItem) {
        runOnUiThread(DownLoadJiHeAdapterUpdateTask(this, infoItem))
    }

    private val mInfosCallback: com.jeffmony.downloader.listener.IDownloadInfosCallback = DownLoadJiHeListUpdateListener(this)

    private val mListener: com.jeffmony.downloader.listener.DownloadListener = DownLoadJiHeProgressListener(this)
}
