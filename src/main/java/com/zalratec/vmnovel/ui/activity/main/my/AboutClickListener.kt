/*
 * Opens the web page screen in the fragment's activity, showing the HTML resolved from
 * R.string.ABOUT_WE under a fixed title.
 */
package com.zalratec.vmnovel.ui.activity.main.my

import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils

class AboutClickListener(private val fragment: MyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebsiteAt.start(fragment.activity, FunUtils.getHtml(R.string.ABOUT_WE), "关于我们")
    }
}
