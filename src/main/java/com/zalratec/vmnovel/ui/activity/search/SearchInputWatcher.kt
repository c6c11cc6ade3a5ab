/*
 * Updates the search bar on every edit. The clear icon and the 搜索 text button appear only while
 * there is input, and the close button only while there is none. The edit also passes the field's
 * current text to searchResultAdp.setKeyword and makes the result list visible.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.SimpleTextWatcher

internal class SearchInputWatcher(private val activity: SearchAt7) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        val input = s?.toString()
        // Because of ?., a layout without mClearInputView is skipped without error.
        activity.findViewById<ImageView>(R.id.mClearInputView)?.apply {
            visibility = if (TextUtils.isEmpty(input)) View.GONE else View.VISIBLE
        }
        // The button label is set to 搜索 on every edit, whatever it held before.
        activity.findViewById<TextView>(R.id.tv_cancelTv).text = "搜索"
        activity.findViewById<TextView>(R.id.tv_cancelTv).visibility = if (TextUtils.isEmpty(input)) View.GONE else View.VISIBLE
        activity.findViewById<View>(R.id.btn_close).visibility = if (TextUtils.isEmpty(input)) View.VISIBLE else View.GONE
        activity.searchResultAdp.setKeyword(activity.findViewById<MyEditText>(R.id.mSearchContentEt).text.toString())
        // The result list is shown even when the input has just been emptied.
        activity.findViewById<RecyclerView>(R.id.mRstRv).visibility = View.VISIBLE
    }
}
