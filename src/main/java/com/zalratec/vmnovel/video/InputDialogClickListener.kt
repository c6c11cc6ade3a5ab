/*
 * On click, shows the activity's text input dialog and brings the view pager to page 1.
 */
package com.zalratec.vmnovel.video

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zalratec.vmnovel.R

class InputDialogClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws if the activity has no inputTextMsgDialog yet.
        activity.inputTextMsgDialog!!.show()

        // The pager is only changed when it is not already on page 1.
        if(activity.findViewById<ViewPager>(R.id.viewPager).currentItem!=1)
            activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
    }
}
