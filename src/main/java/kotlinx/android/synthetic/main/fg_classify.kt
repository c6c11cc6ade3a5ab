// Stand-in for the Kotlin Android Extensions view accessors of layout fg_classify.
package kotlinx.android.synthetic.main.fg_classify

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zalratec.vmnovel.R

/**
 * Usable only between onCreateView and onDestroyView, because requireView() throws outside that
 * span. The search starts at the fragment's root, so views of the host activity are not found.
 */
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)!!
val Fragment.mRefresh: SmartRefreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.mRefresh)!!
val Fragment.title_tip: View get() = requireView().findViewById<View>(R.id.title_tip)!!
val Fragment.btn_search: View get() = requireView().findViewById<View>(R.id.btn_search)!!
