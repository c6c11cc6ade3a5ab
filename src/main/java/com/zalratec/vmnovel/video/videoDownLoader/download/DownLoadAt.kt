/*
 * Shows the download list, where every download from FunUtils.items appears once, except that
 * items sharing a group name collapse into a single entry. configViews wires the views, sets
 * DownLoadProgressListener as the downloader's global listener, builds the list and then requests
 * the downloader's items through DownLoadListUpdateListener. Updates reach the list through
 * notifyChanged. The edit, cancel, delete and back listeners all work on the public mAdapter and
 * the delete bar.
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
import com.zalratec.vmnovel.utils.MLog

class DownLoadAt : BaseActivity(), View.OnClickListener {
    private var mDownloadListView: ListView? = null
    var mAdapter: VideoDownloadListAdapter? = null
    var items = ArrayList<VideoTaskItem>()
    private var mPauseAllBtn: Button? = null
    private var mStartAllBtn: Button? = null
    var mLastProgressTimeStamp: Long = 0
    var mLastSpeedTimeStamp: Long = 0
    override fun configViews() {
        // Runs before loadData, which reads FunUtils.items.
        FunUtils.updateVideoDownInfo()
        mPauseAllBtn = findViewById<Button>(R.id.pause_task_btn)
        mStartAllBtn = findViewById<Button>(R.id.start_task_btn)
        mDownloadListView = findViewById<ListView>(R.id.download_listview)
        mStartAllBtn!!.setOnClickListener(this)
        mPauseAllBtn!!.setOnClickListener(this)
        VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener)
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(BackClickListener(this))
        // loadData needs mDownloadListView, which is set above, and it runs before the fetch, so
        // mAdapter exists when the request is made.
        loadData()
        VideoDownloadManager.getInstance().fetchDownloadItems(mInfosCallback)
        findViewById<TextView>(R.id.edit_button).setOnClickListener(EditClickListener(this))
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener(CancelClickListener(this))
        findViewById<TextView>(R.id.delete_btn).setOnClickListener(DownLoadDeleteListener(this))
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return if (FunUtils.getAppID().equals("jinglingbfq")) R.layout.activity_download_list_jingling else R.layout.activity_download_list
    }

    override fun initDatas() {

    }

    fun loadData() {
        // Items of one group are listed as a single entry keyed by the group name
        val map = HashMap<String, VideoTaskItem>()
        for (it in FunUtils.items) {
            MLog.e("i.id == ", it.id)
            if (it.groupName.isNullOrEmpty()) {
                map.put(it.id, it)
            } else {
                MLog.e("i.groupName == ", it.groupName)
                // Only the first item of a group creates the entry; later items of that group add
                // nothing.
                if (map.get(it.groupName) == null) {
                    // The entry's title is the first item's title minus its last character, e.g.
                    // "Show1" gives "Show".
                    val info = VideoTaskItem("", it.coverUrl, it.title.substring(0, it.title.length - 1), it.groupName)
                    // Group entries all get id "-1", while ungrouped entries are keyed by their
                    // own id and keep it.
                    info.id = "-1"
                    map.put(it.groupName, info)
                }
            }
        }
        // The list order follows HashMap iteration, not the order of FunUtils.items.
        items.clear()
        for (it in map.entries) {
            MLog.e("it.key", it.key)
            items.add(it.value)
        }
        mAdapter = VideoDownloadListAdapter(this, R.layout.download_item, items)
        mDownloadListView!!.adapter = mAdapter
        mDownloadListView!!.onItemClickListener = DownLoadItemClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mStartAllBtn -> {
            }
            mPauseAllBtn -> VideoDownloadManager.getInstance().pauseAllDownloadTasks()
        }
    }

    companion object {

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this page be started from a context that is not an activity.
         */
        fun start(context: Context) {
            val intent = Intent(context, DownLoadAt::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        // mAdapter stays null until the first loadData, so this reloads only a page that was
        // already built. Back from a group's page, the updates come here again, not to that page.
        if (mAdapter != null) {
            loadData()
            VideoDownloadManager.getInstance().setGlobalDownloadListener(mListener)
        }
        super.onResume()
    }

    /**
     * runOnUiThread runs the task at once if called on the UI thread, or posts it there otherwise.
     */
    fun notifyChanged(infoItem: VideoTaskItem) {
        runOnUiThread(DownLoadAdapterUpdateTask(this, infoItem))
    }

    /**
     * Property initializers run at construction, so both listeners exist before configViews uses
     * them.
     */
    private val mInfosCallback: com.jeffmony.downloader.listener.IDownloadInfosCallback = DownLoadListUpdateListener(this)

    private val mListener: com.jeffmony.downloader.listener.DownloadListener = DownLoadProgressListener(this)
}
