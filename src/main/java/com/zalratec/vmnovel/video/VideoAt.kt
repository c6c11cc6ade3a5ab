package com.zalratec.vmnovel.video

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dl7.player.media.IjkPlayerView
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.VideoAlbumBean
import com.zalratec.vmnovel.data.entity.VideoBean
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.EncodingUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.video.detail.VideoCommentFragment
import com.zalratec.vmnovel.video.detail.VideoDownloadFragment
import com.zalratec.vmnovel.video.dialog.InputTextMsgDialog
import kotlin.jvm.internal.Ref

import kotlinx.android.synthetic.main.activity_switch_video.*

import java.util.Timer
import java.util.TimerTask

import kotlin.concurrent.fixedRateTimer

class VideoAt : BaseActivity() {
    /**
     * Created in initAndStartTimer and cancelled in onDestroy; its task runs on the timer's own
     * thread, not on the UI thread.
     */
    lateinit var historyTimer: Timer
    /**
     * Tab titles; the list size sets PagerAdp's page count and the offscreen page limit, and
     * positions 0 and 1 map to the download page and the comment page.
     */
    var channelList = listOf("视频", "讨论")
    var pagerAdp: PagerAdp? = null
    var mIsChange = false
    var albumBean: VideoAlbumBean? = null
    /**
     * Posting through mHandler runs the playCurrentVideo retry on the main looper 100 ms later,
     * whichever thread invokes errorCb. mHandler is read only when the lambda runs, so declaring
     * it further down does not matter.
     */
    var errorCb: () -> Unit = {
        mHandler.postDelayed({ playCurrentVideo() }, 100) //延时100毫秒
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FunUtils.ShowVideoDetail opens this screen with the extras VideoId and Video.
        (intent.getSerializableExtra("Video") as VideoBean?)?.let { setVideo(it) }
        // The property initializer of mAlbum_num ran at construction, before setVideo could change
        // defaultAlbumIndex, so it is copied again here; both steps happen before super.onCreate
        // runs. Without the extra, the companion keeps whatever video an earlier call left there.
        mAlbum_num = defaultAlbumIndex
        super.onCreate(savedInstanceState)
    }

    override fun initAndStartTimer() {
        configViews()
        // Unnamed, non-daemon timer whose first run is immediate and which then repeats every 1000
        // ms. configViews runs first, so the player view exists before the first tick.
        historyTimer = fixedRateTimer("", false, 0, 1000) {
            HistorySaveTask(this@VideoAt).run()
        }
    }

    var videoCommentFg: VideoCommentFragment? = null
    var videoDownloadFg: VideoDownloadFragment? = null


    var mPlayerView: IjkPlayerView? = null

    var curVideoPath: String? = null
    var mOnlyBuff = 0
    override fun getPageName(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        // The synthetic properties are imported from activity_switch_video but are resolved by
        // view id, so the jinglingbfq layout is reached through the same ids.
        return if (FunUtils.getAppID() == "jinglingbfq")
            R.layout.activity_switch_video_jingling
        else
            R.layout.activity_switch_video
    }

    override fun initStatusBar() {
        // For jinglingbfq the status bar is left untouched.
        if (FunUtils.getAppID() == "jinglingbfq") {

        } else {
            ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.colorStatusBar)
                .statusBarColor(R.color.black)    //顶部状态栏颜色
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .init()
        }
    }


    override fun initDatas() {


    }

    /**
     * Counts kept per "videoId_episode" key; for example, video 42 on episode 3 uses "42_3".
     */
    var TJmap: HashMap<String, Int> = HashMap()

    /**
     * A key with no entry is left alone. While the count is 300 or less it grows by one per call.
     * Once it is above 300 and isAll is true, the count goes to FunUtils.TJReadTime and the entry
     * is removed. onPause and onResume both call this with the default true.
     */
    fun reportReadTime(isAll: Boolean = true) {
        var ticks = TJmap[currentVideo!!.video_id.toString() + "_" + mAlbum_num]
        if (ticks != null) {
            if (ticks > 300) {
                if (isAll) {
                    MLog.e("统计一次", "统计一次")
                    FunUtils.TJReadTime(ticks, currentVideo!!.video_id.toString(), mAlbum_num)
                    TJmap.remove(currentVideo!!.video_id.toString() + "_" + mAlbum_num)
                }
            } else
                TJmap[currentVideo!!.video_id.toString() + "_" + mAlbum_num] = ticks + 1
        }
    }


    //初始化 分集列表
    fun setupAlbumList() {

        if (albumBean!!.data!!.isNotEmpty()) {
            if (albumBean!!.data!!.isNotEmpty()) {
                var titleList = mutableListOf<String>()
                albumBean!!.data!!.forEach {
                    titleList.add(it.album_name)
                }
                // Titles are added in data order, so list position p stands for episode p + 1.
                mPlayerView!!.setAlbumList(this, titleList, mAlbum_num)
                mPlayerView!!.setOnChangeAlbumListener(object : IjkPlayerView.OnChangeAlbumListener {
                    override fun onChangeAlbum(access_url: String?, col_pos: Int) {
                        // col_pos counts from 0 while mAlbum_num counts from 1, so tapping the
                        // first title passes 1.
                        VideoAlbumChangeListener(this@VideoAt).onChange(col_pos + 1)
                    }
                })
            }
            updateTitleText()
        }
    }


    var errorNumber = 0


    var isPrepared = false
    override fun configViews() {
        // Any other app ID keeps the defaults declared at selectTabColor and unselectTabColor.
        when (FunUtils.getAppID()) {
            "jinglingbfq" -> {
                selectTabColor = "#2B60FD"
                unselectTabColor = "#333333"
            }
            "shituaz" -> {
                selectTabColor = "#e3be76"
                unselectTabColor = "#999999"
            }
            "ystuijian" -> {
                selectTabColor = "#e3be76"
                unselectTabColor = "#999999"
            }
        }
        mPlayerView = findViewById<View>(com.ranking.yingshitjdq.R.id.player_view) as IjkPlayerView
        mPlayerView!!.init()
        mPlayerView!!.enableAlbum()
        mPlayerView!!.setTitle(currentVideo!!.video_name).enableDanmaku(false)

        updateTitleText()
        mPlayerView!!.setOnCompletionListener {
            // Advances while a later episode exists: on episode 3 of 10 it calls changeAlbum(4).
            // On 10 of 10, or with no album data yet, PlayCompletionListener handles the end.
            if (albumBean != null && mAlbum_num < albumBean!!.data!!.size) changeAlbum(mAlbum_num + 1)
            else PlayCompletionListener(this).onCompletion(it)
        }
        mPlayerView!!.setOnChangeFullScreenListener(object : IjkPlayerView.OnChangeFullScreenListener {
            override fun onChangeFullScreen(full: Boolean) {
                FullScreenChangeListener(this@VideoAt).onChange(full)
            }

        })
        mPlayerView!!.setOnNextListener(VideoNextListener(this))
        mPlayerView!!.setOnPreparedListener {
            // Once isPrepared is true, later startRetryTimer checks do nothing.
            isPrepared = true
            VideoPreparedListener(this).onPrepared(it)
        }
        mPlayerView!!.setOnErrorListener(VideoErrorListener(this))
        // The code kept in mCurErrorCode is later passed by playVideo as startPlayback's playType
        // when reward ads are off.
        mPlayerView!!.setOnErrorListener(object : IjkPlayerView.OnErrorListener {
            override fun onError(what: Int, extra: Int): Boolean {
                mCurErrorCode = what
                showLoadErrorStatus()
                return true
            }
        })
        mPlayerView!!.setOnPauseListener(VideoPauseListener(this))
        // With reward ads off, the lock-layout button gets a different label but still calls
        // playVideo(true).
        if (!FunUtils.AdsIsOpen("REWARD")) {
            btn_ads_look.text = "观看视频"
        }

        btn_back.setOnClickListener(VideoBackClickListener(this))
        btn_dwonload.setOnClickListener {
            videoDownloadFg?.showDownloadDialog(this)
        }
        btn_fankui.setOnClickListener {
            videoDownloadFg?.showFeedbackDialog(this)
        }
        // The QR image is built only when a device init bean exists. Its text is url_fx + "?ii=" +
        // invite_code + "&vv=" + video_id, so video 42 ends in "&vv=42", and it is encoded at 500
        // by 500 pixels.
        var devBean = PrefsManager.getDevInitBean()
        if (devBean != null) {
            var code =
                XsApp.getInstance().getSysInitBean().cc!!.url_fx + "?ii=" + devBean.invite_code + "&vv=" + currentVideo!!.video_id
            val qrBitmap = EncodingUtils.createQRCode(code, 500, 500, null)
            shareCodeImage.setImageBitmap(qrBitmap)
        }
        btn_share.setOnClickListener {
            // Each tap flips the QR image between shown and gone; ShareClickListener runs only on
            // the tap that shows it.
            shareCodeImage.visibility =
                if (shareCodeImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (shareCodeImage.visibility == View.VISIBLE) ShareClickListener(this).onClick(it)
        }

        pagerAdp = PagerAdp(supportFragmentManager)
        viewPager.adapter = pagerAdp
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabRippleColor(
            ColorStateList.valueOf(
                this.resources.getColor(R.color._1d1e21)
            )
        )
        // Works only on tabs that have a custom view from createTabView and skips the others. The
        // colors are parsed from the "#RRGGBB" strings in selectTabColor and unselectTabColor.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var tabView = tab.customView
                if (tabView != null) {
                    tabView.findViewById<ImageView>(R.id.select_bg).visibility = View.VISIBLE
                    tabView.findViewById<TextView>(R.id.text_child)
                        .setTextColor(Color.parseColor(selectTabColor))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var tabView = tab.customView
                if (tabView != null) {
                    tabView.findViewById<ImageView>(R.id.select_bg).visibility = View.GONE
                    tabView.findViewById<TextView>(R.id.text_child).setTextColor(Color.parseColor(unselectTabColor))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Custom tab views must exist before the pager builds page 1. getItem(1) looks up
        // comment_number in tab 1's custom view and sets videoCommentFg to null when it is absent.
        pagerAdp!!.refreshTabs()
        // Both the lock-layout button and the error button go through playVideo(true), so a retry
        // also passes the reward-ad check.
        btn_ads_look.setOnClickListener {
            playVideo(true)
        }

        btn_jump_tuiguang.setOnClickListener {
            var gTuiguangBean = FunUtils.getTuiGuangBean()
            if (gTuiguangBean == null) {
                return@setOnClickListener
            }
            FunUtils.showAdGo(gTuiguangBean, false)
        }
        btn_add_error.setOnClickListener {
            playVideo(true)
        }
        inputTextMsgDialog = InputTextMsgDialog(this, R.style.dialog_center)
        inputTextMsgDialog!!.setOnTextSendListener(object : InputTextMsgDialog.OnTextSendListener {
            override fun onTextSend(msg: String?) {
                // Empty or null text is rejected with a toast and never reaches InputMsgListener.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showLongToast("评论内容不能为空!")
                    return
                }
                InputMsgListener(this@VideoAt).onInput(msg)
            }
        })

        btn_pinglun.setOnClickListener(InputDialogClickListener(this))
        // Starts in the non-fullscreen layout, with the panels visible and the player below the
        // status bar.
        fullShow(false)
        text_line_1.setOnClickListener {
            TabLine1ClickListener(this).onClick(it)
            // After the line listener runs, playback restarts on whatever line_id then holds and
            // keeps the current isFreeAds.
            startPlayback(isFreeAds)
        }
        text_line_2.setOnClickListener {
            TabLine2ClickListener(this).onClick(it)
            startPlayback(isFreeAds)
        }
    }

    var selectTabColor = "#2B60FD"
    var unselectTabColor = "#333333"

    /**
     * Holds the last isFree given to startPlayback; the line buttons and the default argument
     * reuse it.
     */
    var isFreeAds = false

    /**
     * Copies player_view_parent's params into fresh LinearLayout params. Fullscreen hides the
     * tabs, pager, bottom bar and divider, drops the top margin and fills the height. Otherwise it
     * shows them again, places the player below the status bar and takes the height from
     * player_view's own layout params.
     */
    fun fullShow(isFull: Boolean) {
        var linearParams = player_view_parent.layoutParams
        var linearParamsNew = LinearLayout.LayoutParams(linearParams)
        if (isFull) {
            tabLayout_parent.visibility = View.GONE
            viewPager.visibility = View.GONE
            bottom_layout.visibility = View.GONE
            line.visibility = View.GONE
            linearParamsNew.topMargin = 0
            linearParamsNew.width = linearParamsNew.width
            linearParamsNew.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            tabLayout_parent.visibility = View.VISIBLE
            viewPager.visibility = View.VISIBLE
            bottom_layout.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
            linearParamsNew.topMargin = getStatusBarHeight()
            linearParamsNew.width = linearParamsNew.width
            linearParamsNew.height = player_view.layoutParams.height
        }
        player_view_parent
            .setLayoutParams(linearParamsNew);
    }

    /**
     * 获取状态栏的高度
     */
    fun getStatusBarHeight(): Int {
        // The dimension is looked up by name in the android package; an id of 0 makes
        // getDimensionPixelSize throw Resources.NotFoundException.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = resources.getDimensionPixelSize(resourceId);
        MLog.v("status bar>>>", "height:" + height);
        return height;
    }

    /**
     * 1-based episode number; data[mAlbum_num - 1] is its entry.
     */
    var mAlbum_num = defaultAlbumIndex

    fun changeAlbum(album: Int) {
        // Choosing the episode that is already playing is ignored, so it is not restarted.
        if (album == mAlbum_num) {
            return
        }
        mAlbum_num = album
        updateCurrentVideoUrl()
        // The new episode starts from 0 rather than from a saved position, and isPrepared false
        // lets the retry check treat it as not yet prepared.
        seekPosition = 0
        isPrepared = false
        mPlayerView!!.setAlbumIndex(mAlbum_num)
        // While the lock layout is showing, only the index changes and nothing is started here.
        // Otherwise, with reward ads on, a view allowed by checkLookVideo is counted and played,
        // and a refused one pauses the player and shows the lock layout.
        if (player_lock_layout.visibility == View.GONE) {
            if (FunUtils.AdsIsOpen("REWARD")) {
                if (FunUtils.checkLookVideo()) {
                    FunUtils.saveLookVideoNum()
                    startPlayback(false)
                } else {
                    mPlayerView!!.let {
                        it.isScreenLocked = false
                        it.pause()
                    }
                    load_video_status_layout.visibility = View.GONE
                    player_lock_layout.visibility = View.VISIBLE
                    btn_back.visibility = View.VISIBLE
                }
            } else {
                startPlayback(false)
            }
        }
    }

    var mCurErrorCode = -1

    /**
     * True while the reward-ad lock layout is on screen.
     */
    val isPlayBlocked: Boolean
        get() = player_lock_layout.visibility == View.VISIBLE

    fun resetTimer() = startRetryTimer()

    fun changeSource() {
        mOnlyBuff = 1
    }

    /** The detail tab hands over the loaded video; another video restarts at its saved episode. */
    fun showVideo(bean: VideoBean) {
        // hideLoadingStatus runs either way, so the same video also goes through
        // checkRewardAndPlay again.
        if (currentVideo!!.video_id != bean.video_id) {
            setVideo(bean)
            mAlbum_num = defaultAlbumIndex
            mPlayerView!!.setTitle(bean.video_name)
            reloadComment(bean)
        }
        hideLoadingStatus(bean)
    }

    fun reloadComment(bean: VideoBean) {
        // Needs the comment page to be built; getItem leaves videoCommentFg null when tab 1 has no
        // comment_number view.
        videoCommentFg!!.setVideoData(bean)
    }

    fun setAlbumBeanData(albumBean: VideoAlbumBean) {
        this.albumBean = albumBean
        // Recomputes curStaticUrl for the current episode from the new list.
        updateCurrentVideoUrl()
    }

    fun getAlbumBeanData(): VideoAlbumBean? {
        return albumBean
    }

    /*
    播放线路：1 在线获取播放地址，2 使用分集的静态地址
     */
    var line_id = 1
        set(value) {
            field = value
        }

    var timer: Timer? = Timer()

    /**
     * 检查激励广告后播放当前集
     */
    fun playVideo(isUserClicked: Boolean, abVideo: Boolean = true) {
        // When offline it returns before any loading state is shown, so the current player is left
        // as it is.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showLongToast("网络异常，请检查你的网络！")
            return
        }
        showLoadingStatus()
        player_lock_layout.visibility = View.GONE
        isPrepared = false
        // With reward ads on and abVideo true, a view that checkLookVideo allows is counted and
        // played without the ad. Passing abVideo false skips both ad branches.
        if (FunUtils.AdsIsOpen("REWARD") && abVideo) {
            if (FunUtils.checkLookVideo()) {
                //看了广告
                FunUtils.saveLookVideoNum()
                startPlayback(false)
                return
            }
        }
        if (FunUtils.AdsIsOpen("REWARD") && abVideo) {
            //拉取激励广告
            var cur_AD_MERCHANT = FunUtils.getCurAdMerchant("REWARD")
            if (cur_AD_MERCHANT == AppConfig.CSJ_AD && !AdManagerGDT.isInit()) {
                cur_AD_MERCHANT = FunUtils.getCurAdMerchant("REWARD")
            }
            // Playback starts at once with isFree true while a LoadingDialog loads the ad. The
            // Ref.ObjectRef holders let AdVideoSubscriber be built before the dialog that owns it
            // exists; the dialog is stored into the same holder right after.
            startPlayback(true)
            val loadingDialog = Ref.ObjectRef<LoadingDialog>()
            val merchant = Ref.ObjectRef<String>()
            merchant.element = cur_AD_MERCHANT
            loadingDialog.element = LoadingDialog(this, AdVideoSubscriber(this, isUserClicked, loadingDialog, merchant), true)
            // The dialog is shown through runOnUiThread.
            runOnUiThread(ShowDialogRunnable(loadingDialog))
        } else {
            startPlayback(false, mCurErrorCode)
        }
    }

    /**
     * play_url of the current episode; it stays empty until updateCurrentVideoUrl finds an entry.
     */
    var curStaticUrl: String = ""

    var inputTextMsgDialog: InputTextMsgDialog? = null
        private set

    /**
     * 按当前线路获取播放地址并开始播放
     */
    fun startPlayback(isFree: Boolean = isFreeAds, playType: Int = 1) {
        // Stored so that later calls using the default argument, such as the line buttons, keep
        // the same value.
        isFreeAds = isFree

        // A cancelled java.util.Timer cannot take new tasks, so a fresh Timer replaces it on every
        // playback start. Its first startRetryTimer check runs 2000 ms later. The swap is locked
        // against startRetryTimer, which runs on the timer's thread.
        synchronized(this) {
            timer!!.cancel()
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    startRetryTimer()
                }
            }, 2000, 60601000)
        }

        // Any line_id other than 1 or 2 only replaces the timer.
        if (line_id == 1) {
            // Cleared before the request, so a playCurrentVideo during the wait gets null rather
            // than the previous episode's address.
            curVideoPath = null
            FunUtils.getVideoPath(currentVideo!!.video_id, mAlbum_num, mOnlyBuff, VideoAlbumSubscriber(this, playType, false))
        } else if (line_id == 2) {
            curVideoPath = curStaticUrl
            updateTitleText()
            // playType -1 keeps the static address unchanged; any other value converts it with
            // getp2pUrl.
            if (playType != -1) {
                curVideoPath = FunUtils.getp2pUrl(curVideoPath as String)
            }
            mPlayerView!!.setVideoPath(curVideoPath)
            mPlayerView!!.start()
            // A saved position is used once and then reset to 0, so later starts begin at the top.
            if (seekPosition != 0) {
                mPlayerView!!.seekTo(seekPosition)
                seekPosition = 0
            }
        }
    }

    /**
     * If the player has not prepared by then, this swaps in a watchdog. Every 3000 ms, on the UI
     * thread, it calls errorCb while isPrepared is still false. errorCb retries playCurrentVideo
     * 100 ms later. Nothing is swapped in once the screen is destroyed.
     */
    @Synchronized
    fun startRetryTimer() {
        // java.util.Timer allows a task to cancel its own timer; the current run finishes and the
        // new Timer takes over the checks.
        if (!isPrepared && !isDestroyed) {
            timer!!.cancel()
            timer = Timer()
            timer!!.schedule(RetryTimerTask(this), 3000, 3000)
        }
    }

    fun updateCurrentVideoUrl() {
        // The guard caps only the upper end: with 10 episodes, mAlbum_num 10 reads data[9], while
        // 11 leaves curStaticUrl as it was.
        if (albumBean != null && mAlbum_num <= albumBean!!.data!!.size) {
            curStaticUrl = albumBean!!.data!![mAlbum_num - 1].play_url
        }
    }

    fun updateTitleText() {
        // Channels 2 and 3 get the episode suffix, so episode 4 shows as the name followed by
        // "(4集)". Channel 1 and any other value keep the title already set.
        when (currentVideo!!.video_channel) {
            1 -> {
            }

            2, 3 -> {
                currentVideo!!.album_num
                mPlayerView?.setTitle(currentVideo!!.video_name + "(${mAlbum_num}集)")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayerView!!.onDestroy()
        // Cancelled under the same lock as startRetryTimer, so a swap running on the timer thread
        // finishes first and then sees isDestroyed.
        synchronized(this) { timer!!.cancel() }
        historyTimer.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys that the player handles are consumed here.
        return if (mPlayerView!!.handleVolumeKey(keyCode)) true else super.onKeyDown(keyCode, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mPlayerView!!.configurationChanged(newConfig)
    }

    override fun onBackPressed() {
        // The player gets the first chance at back; only when it returns false does the default
        // back handling run.
        if (mPlayerView!!.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Counts playing time for the current episode's key.
        reportReadTime()
        mPlayerView!!.let {
            // isScreenLocked is set true here and back to false in changeAlbum when the lock layout is shown.
            it.isScreenLocked = true
            it.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        reportReadTime()
        MLog.e("mIsScreenLocked == ", mPlayerView!!.isScreenLocked)
        if (true == mPlayerView!!.isScreenLocked) {
        }
    }

    /**
     * 更新标题，用当前地址开始播放
     */
    fun playCurrentVideo() {
        updateTitleText()
        // The old source is stopped before the new path is set and started.
        mPlayerView!!.stop()
        MLog.e("curVideoPath == ", curVideoPath)
        mPlayerView!!.setVideoPath(curVideoPath)
        mPlayerView!!.start()

        //从上次播放的位置继续
        if (seekPosition != 0) {
            mPlayerView!!.seekTo(seekPosition)
            seekPosition = 0
        }
    }

    /**
     * Main-looper handler, so posts made from timer threads run on the UI thread.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * playVideo and checkRewardAndPlay call this before starting; it shows the spinner, hides the
     * back button, error button and lock layout, and stops the player.
     */
    fun showLoadingStatus() {
        btn_back.visibility = View.GONE
        load_video_status_layout.visibility = View.VISIBLE
        pro_loading.visibility = View.VISIBLE
        btn_add_error.visibility = View.GONE
        player_lock_layout.visibility = View.GONE
        mPlayerView?.stop()
    }

    fun hideLoadingStatus(data: VideoBean) {
        // Also replaces the shared companion currentVideo.
        currentVideo = data
        load_video_status_layout.visibility = View.GONE
        load_view_status_layout.visibility = View.GONE
        tabLayout_parent.visibility = View.VISIBLE
        viewPager.visibility = View.VISIBLE
        bottom_layout.visibility = View.VISIBLE
        btn_back.visibility = View.VISIBLE
        // checkRewardAndPlay calls showLoadingStatus again, so the loading layout hidden just
        // above is shown once more.
        checkRewardAndPlay()
    }

    /**
     * Ads off plays at once. Ads on with a view that checkLookVideo allows counts it and plays. A
     * refused view shows the lock layout and back button instead and starts nothing.
     */
    fun checkRewardAndPlay() {
        showLoadingStatus()
        if (FunUtils.AdsIsOpen("REWARD")) {
            if (FunUtils.checkLookVideo()) {
                FunUtils.saveLookVideoNum()
                startPlayback(false)
            } else {
                player_lock_layout.visibility = View.VISIBLE
                load_video_status_layout.visibility = View.GONE
                btn_back.visibility = View.VISIBLE
            }
            return
        }
        startPlayback(false)
    }

    /**
     * The error button shown here calls playVideo(true) when tapped.
     */
    fun showLoadErrorStatus() {
        MLog.e("showLoadErrorStatus == ", "showLoadErrorStatus")
        btn_back.visibility = View.VISIBLE
        load_video_status_layout.visibility = View.VISIBLE
        pro_loading.visibility = View.GONE
        btn_add_error.visibility = View.VISIBLE
        player_lock_layout.visibility = View.GONE
    }


    /**
     * Page-level loading state; the tabs, pager and bottom bar come back through
     * hideLoadingStatus.
     */
    fun showLoadViewStatus() {
        load_video_status_layout.visibility = View.VISIBLE
        load_view_status_layout.visibility = View.VISIBLE
        tabLayout_parent.visibility = View.GONE
        viewPager.visibility = View.GONE
        bottom_layout.visibility = View.GONE
        line.visibility = View.GONE
        mPlayerView?.stop()
    }


    companion object {
        /**
         * Companion state is static, so it outlives one instance of this screen and is shared by
         * all of them.
         */
        var currentVideo: VideoBean? = null
        var seekPosition = 0
        private var defaultAlbumIndex: Int = 1
        /**
         * onCreate reads the serializable "Video" extra; "VideoId" is added beside it.
         */
        fun startVideoActivity(context: Context, data: VideoBean) {
            context.startActivity(Intent(context, VideoAt::class.java).putExtra("VideoId", data.video_id).putExtra("Video", data))
        }

        fun setVideo(data: VideoBean) {
            currentVideo = data
            defaultAlbumIndex = 1
            seekPosition = 0
            // A saved record overrides the defaults: one with album 4 and cur_pos 120000 gives
            // episode 4 and seekPosition 120000.
            var videoPosition = PrefsManager.getVideById(data.video_id)
            if (videoPosition != null) {
                seekPosition = videoPosition.cur_pos
                defaultAlbumIndex = videoPosition.album
            }
        }
    }

    /**
     * Declared inner so it can set the activity's fragment fields and read its tab layout.
     */
    inner class PagerAdp(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return channelList.size
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Kept in videoDownloadFg so the download and feedback buttons can reach it;
                    // before this page exists, their safe calls do nothing.
                    videoDownloadFg = VideoDownloadFragment(currentVideo!!, this@VideoAt)

                    videoDownloadFg!!
                }
                else -> {
                    // Reads the comment_number view inside tab 1's custom view, so refreshTabs
                    // must have attached the custom views before this page is built.
                    var commentNum =
                        this@VideoAt.tabLayout.getTabAt(1)!!.customView?.findViewById<TextView>(R.id.comment_number)
                    if (commentNum != null) {
                        videoCommentFg = VideoCommentFragment(currentVideo!!, commentNum)
                    } else
                        videoCommentFg = null
                    videoCommentFg!!

                }
            }

        }

        /**
         * Position 0 starts selected and checked, with the selected color and background; other
         * positions start unselected. Every tab's comment_number is made visible with empty text.
         */
        private fun createTabView(position: Int): View {
            val inflate = View.inflate(
                this@VideoAt,
                if (FunUtils.getAppID() == "jinglingbfq") R.layout.classic_child_text_item_jingling else R.layout.classic_child_text_item,
                null
            )
            val title = inflate.findViewById<CheckedTextView>(R.id.text_child)
            if (FunUtils.getAppID() != "jinglingbfq") {
                // Layouts other than the jinglingbfq one get a dark background on layout_parent.
                inflate.findViewById<LinearLayout>(com.ranking.yingshitjdq.R.id.layout_parent).setBackgroundColor(Color.parseColor("#1d1e21"))
            }
            title.text = channelList[position]
            val selectBg = inflate.findViewById<ImageView>(R.id.select_bg)
            val numText = inflate.findViewById<TextView>(R.id.comment_number)
            numText.visibility = View.VISIBLE
            MLog.e("title.text == ", title.text)
            if (position == 0) {
                title.setTextColor(Color.parseColor(selectTabColor))
                selectBg.visibility = View.VISIBLE
                title.isChecked = true
                numText.text = ""
            } else {
                numText.text = ""
                title.setTextColor(Color.parseColor(unselectTabColor))
                selectBg.visibility = View.GONE
            }
            return inflate
        }

        fun refreshTabs() {
            // Notifying first lets the TabLayout, linked by setupWithViewPager, rebuild its tabs
            // before the custom views are attached to them.
            notifyDataSetChanged()
            for (i in channelList.indices) {
                val tab = this@VideoAt.tabLayout.getTabAt(i)
                val view = createTabView(i)
                tab!!.setCustomView(view)
            }
            // A limit equal to the page count keeps both pages alive, so videoDownloadFg and
            // videoCommentFg keep pointing at pages that still exist.
            viewPager.offscreenPageLimit = channelList.size
        }
    }


}
