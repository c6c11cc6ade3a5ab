// Stand-in for the Kotlin Android Extensions view accessors of layout gather_fg.
package kotlinx.android.synthetic.main.gather_fg

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R

val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Fragment.mRefresh: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)!!
