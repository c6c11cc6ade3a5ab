// Stand-in for the Kotlin Android Extensions view accessors of layout at_gather_info.
package kotlinx.android.synthetic.main.at_gather_info

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R

/**
 * These resolve by id against whatever layout the activity has set, with no caching; each read
 * repeats the search, and !! throws when the id is absent.
 */
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.bl_mRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.bl_mRefresh)!!
val Activity.gather_fg_item_icon: ImageView get() = findViewById<ImageView>(R.id.gather_fg_item_icon)!!
/**
 * gather_fg_item_name is what BrowseTabsTest reads to check the name of the opened topic.
 */
val Activity.gather_fg_item_name: TextView get() = findViewById<TextView>(R.id.gather_fg_item_name)!!
val Activity.gather_fg_item_intro: TextView get() = findViewById<TextView>(R.id.gather_fg_item_intro)!!
