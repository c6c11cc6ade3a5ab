/*
 * Flips fragment.soundOn on each click and mutes or unmutes the player to match. The volume
 * control's label, text color and left icon switch with it. It shows ic_wusheng with
 * common_divider4 when muted, and ic_yousheng with _e3be76 when sound is on.
 */
package com.zalratec.vmnovel.ui.activity.main.classic.childview

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import kotlinx.android.synthetic.main.classic_rebofg.*

class VoiceToggleListener(private val fragment: ClassicChildFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        MLog.e("video_voice_ctrl")
        var drawable:Drawable? = null
        if (fragment.soundOn == true){
            fragment.soundOn = false
            fragment.player!!.setMuteEnable(true)
            fragment.video_voice_ctrl.setText(" 声音关")
            fragment.video_voice_ctrl.setTextColor(ContextCompat.getColor(v!!.getContext(),R.color.common_divider4))
            drawable = ContextCompat.getDrawable(v!!.getContext(),R.drawable.ic_wusheng)
        } else {
            fragment.soundOn = true
            fragment.player!!.setMuteEnable(false)
            fragment.video_voice_ctrl.setText(" 声音开")
            fragment.video_voice_ctrl.setTextColor(ContextCompat.getColor(v!!.getContext(),R.color._e3be76))
            drawable = ContextCompat.getDrawable(v!!.getContext(),R.drawable.ic_yousheng)
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
        // first set to its minimum size.
        drawable!!.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight());
        fragment.video_voice_ctrl.setCompoundDrawables(drawable,null, null, null);
    }

}
