/*
 * Shared click listener whose onClick performs no action at all.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View

object EmptyClick : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
