// Stand-in for the Kotlin Android Extensions view accessors of layout at_browse_history.
package kotlinx.android.synthetic.main.at_browse_history

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R

/**
 * Each getter looks its view up anew in the activity's window, so it works only once that window
 * holds a layout with the id; a missing id ends in a NullPointerException from !!.
 */
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
/**
 * btn_edit is a TextView, so its label can be changed without a cast.
 */
val Activity.btn_edit: TextView get() = findViewById<TextView>(R.id.btn_edit)!!
val Activity.edit_layout: View get() = findViewById<View>(R.id.edit_layout)!!
val Activity.btn_open_finish: View get() = findViewById<View>(R.id.btn_open_finish)!!
val Activity.img_open_finish: ImageView get() = findViewById<ImageView>(R.id.img_open_finish)!!
val Activity.btn_select_all: View get() = findViewById<View>(R.id.btn_select_all)!!
val Activity.btn_delete: View get() = findViewById<View>(R.id.btn_delete)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
/**
 * Typed SmartRefreshLayout, so callers can trigger refresh and load-more without a cast.
 */
val Activity.bh_mRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.bh_mRefresh)!!
