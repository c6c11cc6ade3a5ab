/*
 * Stateless singleton click listener that passes the clicked view's context to UpLoadAt.start.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.view.View
import com.zalratec.vmnovel.ui.activity.Upload.UpLoadAt

object UploadClick:View.OnClickListener {
    override fun onClick(v: View?) {
        UpLoadAt.start(v!!.context!!)
    }

}
