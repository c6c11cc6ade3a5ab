package com.zalratec.vmnovel.video

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R

class TabLine2ClickListener(val activity: VideoAt) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.line_id = 2
        // Uses the same two colors as TabLine1ClickListener, applied the other way round.
        activity.findViewById<TextView>(R.id.text_line_1).setTextColor(Color.parseColor("#333333"))
        activity.findViewById<TextView>(R.id.text_line_2).setTextColor(Color.parseColor("#e3be76"))
    }
}
