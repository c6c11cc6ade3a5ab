/*
 * Finishes the given user home screen when its back view is clicked.
 */
package com.zalratec.vmnovel.ui.activity.userHome

import android.view.View

class BackClickListener(val activity: UserHomeAt) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
