/*
 * String tags for the five main fragments, one constant per slot.
 */
package com.zalratec.vmnovel.ui.activity.main

object FragmentTags {
    const val FRAGMENT_ONE_TAG = "fragment_one"
    const val FRAGMENT_TWO_TAG = "fragment_two"
    const val FRAGMENT_THREE_TAG = "fragment_three"
    const val FRAGMENT_FOUR_TAG = "fragment_four"
    const val FRAGMENT_FIVE_TAG = "fragment_five"
}
