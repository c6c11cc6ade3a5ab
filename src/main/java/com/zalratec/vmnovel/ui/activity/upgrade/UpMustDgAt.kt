/*
 * Shows a forced upgrade screen. start stores the integrity-check result in a companion field and
 * launches the activity without animation. onCreate then posts ShowUpdateRunnable to show the
 * notice dialog 500 ms later.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.check_integrity_class

class UpMustDgAt : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gdt_splash)
        val splashContainer: LinearLayout = findViewById(R.id.splash_container);
        // The runnable reads checkIntegrity with !!, so this activity must be launched through
        // start.
        splashContainer.postDelayed(ShowUpdateRunnable(this),500)
    }

    override fun onBackPressed() {
        //禁用返回
    }

    companion object {
        var checkIntegrity : check_integrity_class? = null;

        fun start(activity: Activity, check_integrity: check_integrity_class) {
            checkIntegrity = check_integrity
            activity.startActivity(Intent(activity,UpMustDgAt::class.java))
            activity.overridePendingTransition(0, 0)
        }
    }
}
