/*
 * On any click, finishes the EditUserAt activity passed in, closing that screen.
 */
package com.zalratec.vmnovel.ui.activity.editUser

import android.view.View

//点击返回
internal class EditUserFinishListener(private val activity: EditUserAt) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
