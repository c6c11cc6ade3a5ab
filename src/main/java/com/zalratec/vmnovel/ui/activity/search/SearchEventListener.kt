/*
 * Callbacks for putting a word into the search box and starting a quick search.
 */
package com.zalratec.vmnovel.ui.activity.search

interface SearchEventListener {
    fun fillSearchText(word: String?)

    fun onFastSearch(word: String, start: Int)
}
