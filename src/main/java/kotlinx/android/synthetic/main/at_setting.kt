// Stand-in for the Kotlin Android Extensions view accessors of layout at_setting.
package kotlinx.android.synthetic.main.at_setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zalratec.vmnovel.R

/**
 * Each accessor searches the activity's window on every read. text_cur_version and debug_info are
 * TextViews, so their text can be set directly, and !! throws if an id is absent.
 */
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.text_cur_version: TextView get() = findViewById<TextView>(R.id.text_cur_version)!!
val Activity.btn_check_version: View get() = findViewById<View>(R.id.btn_check_version)!!
val Activity.btn_debug: View get() = findViewById<View>(R.id.btn_debug)!!
val Activity.debug_info: TextView get() = findViewById<TextView>(R.id.debug_info)!!
