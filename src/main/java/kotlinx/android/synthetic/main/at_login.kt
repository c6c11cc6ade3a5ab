// Stand-in for the Kotlin Android Extensions view accessors of layout at_login.
package kotlinx.android.synthetic.main.at_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.zalratec.vmnovel.R

/**
 * The EditText accessors give direct access to the input fields, which tests fill with setText.
 * Each read repeats findViewById, and !! fails when the layout lacks the id.
 */
val Activity.edt_id: EditText get() = findViewById<EditText>(R.id.edt_id)!!
val Activity.edt_pw: EditText get() = findViewById<EditText>(R.id.edt_pw)!!
/**
 * findViewById also finds hidden views, so edt_pw_again can be read while invisible; AccountTest
 * checks its visibility after the register toggle.
 */
val Activity.edt_pw_again: EditText get() = findViewById<EditText>(R.id.edt_pw_again)!!
val Activity.btn_login: View get() = findViewById<View>(R.id.btn_login)!!
val Activity.btn_register: View get() = findViewById<View>(R.id.btn_register)!!
val Activity.btn_logout: View get() = findViewById<View>(R.id.btn_logout)!!
val Activity.btn_logoff: View get() = findViewById<View>(R.id.btn_logoff)!!
val Activity.btn_zhuce: View get() = findViewById<View>(R.id.btn_zhuce)!!
val Activity.user_info_layout: View get() = findViewById<View>(R.id.user_info_layout)!!
val Activity.rl_img: ImageView get() = findViewById<ImageView>(R.id.rl_img)!!
