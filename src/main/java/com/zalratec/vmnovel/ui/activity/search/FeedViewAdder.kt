/*
 * Adds a loaded feed view to the activity's layout_feed frame, centred. Its width is the full
 * display width and its height is whatever UIUtils.getHeight returns for that view.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.utils.UIUtils

internal class FeedViewAdder(private val activity: SearchAt7) : (View?) -> Unit {
    override operator fun invoke(ad: View?) {
        // When the view is null, nothing is added.
        ad?.apply {
            val size = Point()
            // The width comes from the display of XsApp.currentActivity, not from the SearchAt7
            // passed in.
            XsApp.currentActivity.windowManager.defaultDisplay.getSize(size)
            val params = FrameLayout.LayoutParams(size.x, UIUtils.getHeight(ad))
            params.gravity = Gravity.CENTER
            activity.findViewById<FrameLayout>(R.id.layout_feed).addView(ad, params)
        }
    }
}
