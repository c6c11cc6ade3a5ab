/*
 * Opens the hot video at the fragment's selectedIndex: it logs its video_name under the key hot,
 * then shows its detail by video_id. navBean and its hot list must be non-null.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.FunUtils
import java.util.HashMap

class HotVideoClickListener(val tabListener: HotTabSelectListener) : View.OnClickListener {
    override fun onClick(view: View) {
        val map = HashMap<String, Any>()
        map.put("hot", tabListener.fragment.navBean!!.hot!![tabListener.fragment.selectedIndex].video_name)
        XsApp.getInstance().logEvent("精选", "精选", map)
        FunUtils.ShowVideoDetail(view.context,tabListener.fragment.navBean!!.hot!![tabListener.fragment.selectedIndex].video_id)
    }
}
