// Stand-in for the Kotlin Android Extensions view accessors of layout fg_tishen_mine.
package kotlinx.android.synthetic.main.fg_tishen_mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalratec.vmnovel.R

/**
 * Each getter calls requireView() first, so reading it with no fragment view throws
 * IllegalStateException, and a missing id throws NullPointerException from !!.
 */
val Fragment.btn_yonghuxieyi: View get() = requireView().findViewById<View>(R.id.btn_yonghuxieyi)!!
val Fragment.btn_yinsixieyi: View get() = requireView().findViewById<View>(R.id.btn_yinsixieyi)!!
val Fragment.btn_guanyuwomen: View get() = requireView().findViewById<View>(R.id.btn_guanyuwomen)!!
/**
 * btn_login is typed TextView here, unlike the plain View of the login screen's accessor, so its
 * text can be changed in place.
 */
val Fragment.btn_login: TextView get() = requireView().findViewById<TextView>(R.id.btn_login)!!
val Fragment.btn_check_version: View get() = requireView().findViewById<View>(R.id.btn_check_version)!!
val Fragment.text_cur_version: TextView get() = requireView().findViewById<TextView>(R.id.text_cur_version)!!
val Fragment.rl_img: ImageView get() = requireView().findViewById<ImageView>(R.id.rl_img)!!
val Fragment.user_name: TextView get() = requireView().findViewById<TextView>(R.id.user_name)!!
