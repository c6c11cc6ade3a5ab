// Stand-in for the Kotlin Android Extensions view accessors of layout activity_switch_video.
package kotlinx.android.synthetic.main.activity_switch_video

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalratec.vmnovel.R

/**
 * Every accessor here runs findViewById again on each read and keeps nothing. The search covers
 * the activity's window, so views are found only after setContentView, and the !! turns an id
 * missing from the current layout into a NullPointerException rather than a null.
 */
val Activity.player_view: View get() = findViewById<View>(R.id.player_view)!!
val Activity.player_view_parent: View get() = findViewById<View>(R.id.player_view_parent)!!
val Activity.tabLayout_parent: View get() = findViewById<View>(R.id.tabLayout_parent)!!
/**
 * Accessors typed narrower than View, such as this TabLayout, cast the result where it is used, so
 * a view of another class under the same id fails with ClassCastException.
 */
val Activity.tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val Activity.bottom_layout: View get() = findViewById<View>(R.id.bottom_layout)!!
val Activity.line: View get() = findViewById<View>(R.id.line)!!
/**
 * The btn_ accessors are typed plain View, which gives callers click handling and visibility but
 * no text; btn_ads_look alone is a TextView.
 */
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.btn_ads_look: TextView get() = findViewById<TextView>(R.id.btn_ads_look)!!
val Activity.btn_dwonload: View get() = findViewById<View>(R.id.btn_dwonload)!!
val Activity.btn_fankui: View get() = findViewById<View>(R.id.btn_fankui)!!
val Activity.shareCodeImage: ImageView get() = findViewById<ImageView>(R.id.shareCodeImage)!!
val Activity.btn_share: View get() = findViewById<View>(R.id.btn_share)!!
val Activity.btn_jump_tuiguang: View get() = findViewById<View>(R.id.btn_jump_tuiguang)!!
val Activity.btn_add_error: View get() = findViewById<View>(R.id.btn_add_error)!!
val Activity.btn_pinglun: View get() = findViewById<View>(R.id.btn_pinglun)!!
val Activity.text_line_1: View get() = findViewById<View>(R.id.text_line_1)!!
val Activity.text_line_2: View get() = findViewById<View>(R.id.text_line_2)!!
val Activity.player_lock_layout: View get() = findViewById<View>(R.id.player_lock_layout)!!
val Activity.load_video_status_layout: View get() = findViewById<View>(R.id.load_video_status_layout)!!
val Activity.pro_loading: View get() = findViewById<View>(R.id.pro_loading)!!
val Activity.load_view_status_layout: View get() = findViewById<View>(R.id.load_view_status_layout)!!
