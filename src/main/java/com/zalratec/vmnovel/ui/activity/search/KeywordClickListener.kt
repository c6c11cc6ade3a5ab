/*
 * Tapping a keyword tag starts a fast search for that keyword, passing 7 to onFastSearch.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.view.View

internal class KeywordClickListener(private val activity: SearchAt7, private val keyword: String) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onFastSearch(keyword, 7)
}
