// Stand-in for the Kotlin Android Extensions view accessors of layout at_edit_user.
package kotlinx.android.synthetic.main.at_edit_user

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.R

val Activity.btn_back: View get() = findViewById<View>(R.id.btn_back)!!
