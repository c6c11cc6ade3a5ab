/*
 * A single shared listener that ends the whole process with status 0.
 */
package com.zalratec.vmnovel.dialog

import android.view.View

object ExitClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        Runtime.getRuntime().exit(0)
    }

}
