// Stand-in for the Kotlin Android Extensions view accessors of layout at_recommend.
package kotlinx.android.synthetic.main.at_recommend

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R

/**
 * Lookup is by id alone, so these accessors work on any activity whose layout holds the same ids;
 * AccountTest uses them on the uploader's home screen.
 */
val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Activity.bl_mRefresh: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.bl_mRefresh)!!
val Activity.title_name: TextView get() = findViewById<TextView>(R.id.title_name)!!
