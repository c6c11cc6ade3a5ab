package com.zalratec.vmnovel.ui.activity.main.classify

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** A factor row's tabs; reset empties the row and drops its listener before it is refilled. */
class ClassifyTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    fun reset() {
        clearOnTabSelectedListeners()
        removeAllTabs()
    }
}
