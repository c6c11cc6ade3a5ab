// Stand-in for the Kotlin Android Extensions view accessors of layout at_tishen_video.
package kotlinx.android.synthetic.main.at_tishen_video

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R

/**
 * Every read calls findViewById anew and casts to the declared type, so the six TextViews and the
 * ImageView must be of those classes in the layout or a ClassCastException follows; a missing id
 * throws from !!.
 */
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.video_name_shenmeyisi: TextView get() = findViewById<TextView>(R.id.video_name_shenmeyisi)!!
val Activity.video_year: TextView get() = findViewById<TextView>(R.id.video_year)!!
val Activity.video_director: TextView get() = findViewById<TextView>(R.id.video_director)!!
val Activity.video_starring: TextView get() = findViewById<TextView>(R.id.video_starring)!!
val Activity.video_brief: TextView get() = findViewById<TextView>(R.id.video_brief)!!
val Activity.mCoverIv: ImageView get() = findViewById<ImageView>(R.id.mCoverIv)!!
val Activity.mScoreTv: TextView get() = findViewById<TextView>(R.id.mScoreTv)!!
