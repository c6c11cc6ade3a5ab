/*
 * Restyles the hot tabs when the selection changes and switches the fragment's media area to
 * match. The unselected tab goes back to a white name and a 72dp icon. The selected tab gets the
 * highlighted style and stores its position in fragment.selectedIndex. It then either plays the
 * item's short_video or, when only a cover exists, stops the player and shows the cover image
 * instead. Reselecting a tab does nothing.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.UIUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.classic_rebofg.*

class HotTabSelectListener(val fragment: ClassicChildFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs built by addTabs always have a custom view; any other tab is ignored.
        if (tab == null || tab.customView == null)
            return

        val v = tab.customView

        val name = v?.findViewById<TextView>(com.ranking.yingshitjdq.R.id.mNameTv)!!
        val icon = v?.findViewById<ImageView>(R.id.mIconTv)

        name.setTextColor(Color.parseColor("#ffffffff"))

        val lp = icon!!.getLayoutParams()
        val w = UIUtils.dip2px(icon.context, 72f)
        lp.width = w
        lp.height = w
        icon.layoutParams = lp
        name.layoutParams.width = lp.width
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

        if (tab == null || tab.customView == null)
            return

        // The video layout is shown first; the cover branch below swaps it back to the image.
        fragment.layout_video.setVisibility(View.VISIBLE)
        fragment.layout_image.setVisibility(View.GONE)

        val v = tab.customView

        val name = v?.findViewById<TextView>(com.ranking.yingshitjdq.R.id.mNameTv)!!
        val icon = v?.findViewById<ImageView>(R.id.mIconTv)

        name.setTextColor(Color.parseColor("#e3be76"))

        val lp = icon!!.getLayoutParams()
        val w = UIUtils.dip2px(icon.context, 92f)
        lp.width = w
        lp.height = w
        icon.layoutParams = lp
        name.layoutParams.width = lp.width

        fragment.selectedIndex = tab.position

        // Play the short video if there is one, otherwise show the cover image
        if (fragment.navBean!!.hot!![fragment.selectedIndex].short_video != "") {

            fragment.player!!.setOnCompletionListener(VideoCompletionListener(this))

            fragment.player!!.setVideoPath(fragment.navBean!!.hot!![fragment.selectedIndex].short_video).start()
            fragment.player!!.setOnPreparedListener(VideoPreparedListener(this));

        } else if (fragment.navBean!!.hot!![fragment.selectedIndex].video_cover != "") {
            fragment.layout_video.setVisibility(View.GONE)
            fragment.layout_image.setVisibility(View.VISIBLE)

            // Stopping keeps the previous item's video from playing behind the cover image.
            fragment.player!!.stop();
            fragment.layout_image.setOnClickListener(HotVideoClickListener(this));

            ImgLoader.loadImg(fragment.rebo_img, fragment.navBean!!.hot!![fragment.selectedIndex].video_cover)
        }
    }

}
