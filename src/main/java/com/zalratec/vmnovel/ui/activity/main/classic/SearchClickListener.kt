/*
 * Click listener, created once and shared through a lazy singleton, that opens SearchAt7 with the
 * clicked view's context.
 */
package com.zalratec.vmnovel.ui.activity.main.classic

import android.view.View

import com.zalratec.vmnovel.ui.activity.search.SearchAt7

class SearchClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchAt7.start(v!!.context, "")
    }

    companion object{
        val instance : SearchClickListener by lazy { SearchClickListener() }
    }
}
