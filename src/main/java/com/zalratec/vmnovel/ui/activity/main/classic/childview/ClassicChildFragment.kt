/*
 * Shows a row of tabs, one per hot item of a nav, above a player that plays the selected item's
 * short video. initView reads nav_id, requests the nav list and wires up the tab and click
 * listeners. NavBeanSubscriber stores the response in navBean and then calls addTabs. The
 * listeners in this package share navBean, selectedIndex, player and soundOn through this
 * fragment, while page changes and lifecycle callbacks pause or restart the player.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dl7.player.media.IjkPlayerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.NavBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.UIUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.classic_rebofg.*

@SuppressLint("ValidFragment")
class ClassicChildFragment : LazyLoadFragment() {
    protected override fun getLayoutId(): Int {
        return R.layout.classic_rebofg
    }

        // The hot tab listener and the click listeners read and write these fields directly.
        var player: IjkPlayerView ?= null
        var navBean: NavBean ?= null
        // Position of the selected tab. It is also the index into navBean.hot, because addTabs
        // adds the tabs in list order.
        var selectedIndex:Int = 0
        var navId:Int = 0
        // Starts true to match an unmuted player; VoiceToggleListener flips it on each click.
        var soundOn: Boolean = true


    protected override fun lazyLoad() {

    }

    override fun initView() {
        loadNavList()

        player = findViewById(R.id.rebo_player_view)
        // init() returns the player, so the touch setting chains directly onto it.
        player!!.init().setCanTouchEnable(false)
        tabLayout.addOnTabSelectedListener(HotTabSelectListener(this))
        video_voice_ctrl.setVisibility(View.GONE)
        btn_video_jump.setVisibility(View.GONE)
        video_voice_ctrl.setOnClickListener(VoiceToggleListener(this))
        btn_video_jump.setOnClickListener(VideoJumpListener(this))
    }

    // Needs navBean and its hot list to be set, or the !! throws. Only the first tab is added with
    // selected set to true. That fires onTabSelected on the listener registered in initView, so
    // the first item starts playing or shows its cover. An empty list adds no tabs.
    fun addTabs(){

        var isFirst = true
        navBean!!.hot!!.forEach { v ->
            val tab = tabLayout.newTab()
            val tabView = LayoutInflater.from(getActivity()).inflate(R.layout.classic_rebofg_child_item, null)
            val name = tabView.findViewById<TextView>(com.ranking.yingshitjdq.R.id.mNameTv)
            val icon = tabView.findViewById<ImageView>(R.id.mIconTv)
            name.setText(v.video_name)
            tab.setCustomView(tabView)

            tabLayout.addTab(tab,isFirst)


            ImgLoader.loadCircleImg(icon,v.video_cover)

            // These are the same styles the hot tab listener applies: a gold name with a 92dp icon when
            // selected, a white name with a 72dp icon otherwise.
            if (isFirst) {
                name.setTextColor(Color.parseColor("#e3be76"))

                val lp = icon!!.getLayoutParams()
                val w = UIUtils.dip2px(name.context, 92f)
                lp.width = w
                lp.height = w
                icon.layoutParams = lp
                // The name is made as wide as the icon, for example 92dp for the selected tab.
                name.layoutParams.width = lp.width
            } else {
                name.setTextColor(Color.parseColor("#ffffffff"))

                val lp = icon!!.getLayoutParams()
                val w = UIUtils.dip2px(name.context, 72f)
                lp.width = w
                lp.height = w
                icon.layoutParams = lp
                name.layoutParams.width = lp.width
            }

            isFirst = false
        }

    }

    override fun onPageChange(position: Int) {
        super.onPageChange(position)
        // navId is compared with the pager position. With navId 2, position 3 pauses the player
        // and position 2 may restart playback.
        if (position != navId){
            player?.pause()
        } else {
            MLog.e("PageChange" +navId+ ":",position)

            if (player != null){
                // The size check keeps selectedIndex inside the list. start() is called only when the
                // selected item has a non-empty short_video.
                if (navBean?.hot != null && navBean!!.hot!!.size > selectedIndex) {
                    val selectedUrl = navBean!!.hot!!.get(selectedIndex).short_video
                    if (selectedUrl.length > 0) {
                        player!!.start()
                    }
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadNavList(){
        // Throws if the fragment has no arguments; a missing nav_id key reads as 0.
        navId = getArguments()!!.getInt("nav_id");

        // The response reaches NavBeanSubscriber, which fills navBean and builds the tabs.
        BookApi.getInstance().NavList(navId,1)
            .subscribe(NavBeanSubscriber(this))
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }


    override fun onResume() {
        super.onResume()
        MLog.e("onResume")
    }

    override fun onStop() {
        super.onStop()
        MLog.e("onStop")
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
