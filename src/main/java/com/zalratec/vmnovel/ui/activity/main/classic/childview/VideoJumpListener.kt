/*
 * Logs an event with the selected hot item's video_name, then opens that item's detail screen by
 * video_id. Both steps read navBean.hot at fragment.selectedIndex.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.FunUtils

class VideoJumpListener(private val fragment: ClassicChildFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val map = HashMap<String, Any>()
        map["hot"] = fragment.navBean!!.hot!!.get(fragment.selectedIndex).video_name
        XsApp.getInstance().logEvent("精选", "精选", map)
        FunUtils.ShowVideoDetail(v!!.getContext(), fragment.navBean!!.hot!!.get(fragment.selectedIndex).video_id);
    }

}
