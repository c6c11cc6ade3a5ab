// Stand-in for the Kotlin Android Extensions view accessors of layout a2f3e71d9181a67b_at_search7.
package kotlinx.android.synthetic.main.a2f3e71d9181a67b_at_search7

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.search.MyEditText

/**
 * Each accessor runs findViewById on every read, with no caching. The !! throws
 * NullPointerException when the activity's current layout has no view with that id.
 */
val Activity.layout: ViewGroup get() = findViewById<ViewGroup>(R.id.layout)!!
/**
 * A typed lookup fails with ClassCastException when the view under the id is of another class.
 */
val Activity.mSearchContentEt: MyEditText get() = findViewById<MyEditText>(R.id.mSearchContentEt)!!
val Activity.mClearInputView: View get() = findViewById<View>(R.id.mClearInputView)!!
val Activity.tv_cancelTv: View get() = findViewById<View>(R.id.tv_cancelTv)!!
val Activity.btn_close: View get() = findViewById<View>(R.id.btn_close)!!
val Activity.mNoDataView: View get() = findViewById<View>(R.id.mNoDataView)!!
val Activity.history_layout: View get() = findViewById<View>(R.id.history_layout)!!
val Activity.iv_search_item_title: View get() = findViewById<View>(R.id.iv_search_item_title)!!
/**
 * Typed as ViewGroup, so callers can add or remove children without a cast.
 */
val Activity.mTags: ViewGroup get() = findViewById<ViewGroup>(R.id.mTags)!!
val Activity.mHotRv: View get() = findViewById<View>(R.id.mHotRv)!!
val Activity.mHotList: ViewGroup get() = findViewById<ViewGroup>(R.id.mHotList)!!
val Activity.layout_feed: ViewGroup get() = findViewById<ViewGroup>(R.id.layout_feed)!!
/**
 * Typed as RecyclerView, so callers can set its adapter and layout manager without a cast.
 */
val Activity.mRstRv: RecyclerView get() = findViewById<RecyclerView>(R.id.mRstRv)!!
