// Stand-in for the Kotlin Android Extensions view accessors of layout classic_rebofg.
package kotlinx.android.synthetic.main.classic_rebofg

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

/**
 * Fragment accessors go through requireView(), which throws IllegalStateException while the
 * fragment has no view, before onCreateView returns or after onDestroyView. Each read then
 * searches that view's tree afresh.
 */
val Fragment.tabLayout: TabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)!!
/**
 * video_voice_ctrl is a TextView, so its label can be set without a cast.
 */
val Fragment.video_voice_ctrl: TextView get() = requireView().findViewById<TextView>(R.id.video_voice_ctrl)!!
val Fragment.btn_video_jump: View get() = requireView().findViewById<View>(R.id.btn_video_jump)!!
val Fragment.layout_video: View get() = requireView().findViewById<View>(R.id.layout_video)!!
val Fragment.layout_image: View get() = requireView().findViewById<View>(R.id.layout_image)!!
val Fragment.rebo_img: ImageView get() = requireView().findViewById<ImageView>(R.id.rebo_img)!!
