/*
 * Shows a bottom-anchored share sheet that animates in over a dimmed background and closes when
 * the user touches outside it. Both of its buttons report to the same subscriber and then dismiss:
 * save sends onNext(false) and copy sends onCompleted. The subscriber is passed in, so the caller
 * decides what each signal does.
 */
package com.zalratec.vmnovel.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalratec.vmnovel.R
import rx.Subscriber

class ShareDialog(var activity: Activity, var subscriber: Subscriber<Boolean>) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.bottom_menu_animation)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dg_share)
        val lp = window!!.attributes
        lp.dimAmount = 0.4f
        // The attributes are written back so that the 0.4 dim takes effect.
        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Makes the sheet span the full width while staying only as tall as its content.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.btn_baocun).setOnClickListener(SaveClickListener(this))
        findViewById<TextView>(R.id.btn_fuzhi).setOnClickListener(CopyClickListener(this))
    }

}
