// Stand-in for the Kotlin Android Extensions view accessors of layout at_upload.
package kotlinx.android.synthetic.main.at_upload

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.R

val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
