/*
 * Closes the owning RecommendAt screen when the attached back button is tapped.
 */
package com.zalratec.vmnovel.ui.activity.Recommend

import android.view.View

class BackClickListener(internal val activity: RecommendAt) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
