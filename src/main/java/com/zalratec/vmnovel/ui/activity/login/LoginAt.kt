/*
 * Shows one of three forms in one screen, chosen by loginStatus: the login form, the register
 * form, or the signed-in profile with logout and logoff buttons. configViews attaches each button
 * to a small listener class that calls back into onLogin, onRegister, onLogout or onLogoff, and it
 * picks the starting form from the stored init bean's login_type. Each network action first shows
 * a LoadingDialog2, then subscribes a result subscriber that receives both this activity and that
 * dialog. updateShowStatus alone turns loginStatus into view visibility, so any change made
 * through setLoginStatus must be followed by a call to it. FunUtils.appID selects the layout and
 * the status bar style.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.at_login.*

class LoginAt : BaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the application,
         * start this screen.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginAt::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    // The listener classes read and write the state through this getter and setLoginStatus,
    // because loginStatus itself is private.
    fun getLoginStatus(): Int {
        return loginStatus
    }

    // Only stores the value and leaves the views as they are, so callers must call
    // updateShowStatus next, as RegisterToggleListener does.
    fun setLoginStatus(status: Int) {
        loginStatus = status
    }

    // Starts at 1, but configViews overwrites it before the first display. A value outside 1 to 3
    // makes updateShowStatus change nothing.
    private var loginStatus = 1 // 1:登陆, 2:注册, 3:已登录

    override fun configViews() {
        findViewById<FrameLayout>(R.id.btn_back).setOnClickListener(BackClickListener(this))
        findViewById<TextView>(R.id.btn_zhuce).setOnClickListener(RegisterToggleListener(this))
        findViewById<TextView>(R.id.btn_wangji).setOnClickListener(FeedbackClickListener(this))
        findViewById<TextView>(R.id.btn_login).setOnClickListener(LoginClickListener(this))
        findViewById<TextView>(R.id.btn_register).setOnClickListener(RegisterClickListener(this))

        // Only a login_type of exactly 2 opens the signed-in state 3. A missing bean, a null type
        // or any other value (for example 1) opens the login form.
        val loginType = PrefsManager.getDevInitBean()?.login_type
        if (loginType == null || loginType != 2) {
            loginStatus = 1
            updateShowStatus()
        } else {
            loginStatus = 3
            updateShowStatus()
        }
        // These two buttons are visible only in state 3, so wiring them after the first
        // updateShowStatus makes no visible difference.
        findViewById<TextView>(R.id.btn_logoff).setOnClickListener(LogoffClickListener(this))
        findViewById<TextView>(R.id.btn_logout).setOnClickListener(LogoutClickListener(this))
    }

    override fun initDatas() {

    }

    override fun getPageName(): String = ""

    override fun getLayoutId(): Int {
        // The synthetic view references and the findViewById calls look views up by id, so the
        // alternate layout needs the same ids as at_login.
        return if (FunUtils.appID == "jinglingbfq") R.layout.at_login_jingling else R.layout.at_login
    }

    override fun initStatusBar() {
        // The same appID check pairs a transparent bar with dark icons, while every other app gets
        // a black bar with light icons.
        if (FunUtils.appID == "jinglingbfq") {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarColor(R.color.colorStatusBar)
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(true)
                    .init()
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .navigationBarColor(R.color.colorStatusBar)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(false)
                    .init()
        }
    }

    fun onLogin() {
        // Empty fields are rejected before the length check, and no dialog or request has been
        // created at this point.
        if(edt_id.text.isNullOrEmpty() || edt_pw.text.isNullOrEmpty()) {
            ToastUtils.showLongToast("账号密码不能为空")
            return
        }

        // Both fields need at least 5 characters. For example, an account of "abcd" is rejected
        // here.
        if(edt_id.text.length<5 || edt_pw.text.length<5) {
            ToastUtils.showLongToast("账号密码不能小于5位")
            return
        }
        // The dialog is shown before the request goes out and is passed to the subscriber below,
        // which receives the response.
        val loadingDialog = LoadingDialog2(XsApp.curActivity, LoginDialogSubscriber())
        loadingDialog.show()

        // The fields are sent as a map with the keys account and password, and
        // FunUtils.retrofit_post_json turns it into the request body.
        val t = HashMap<String, String?>()
        t["account"] = edt_id.text.toString()
        t["password"] = edt_pw.text.toString()
        BookApi.getInstanceStatic().UserLogin(FunUtils.retrofit_post_json(t))
                .subscribe(LoginDevInitSubscriber(this, loadingDialog))
    }

    // Runs no input checks. Its only caller shown is LogoffConfirmListener, after the user has
    // answered the confirmation dialog.
    fun onLogoff() {
        val loadingDialog = LoadingDialog2(XsApp.curActivity, LogoffDialogSubscriber())
        loadingDialog.show()

        BookApi.getInstanceStatic().UserLogoff()
                .subscribe(LogoffRestartSubscriber(this, loadingDialog))
    }

    // Unlike logoff, logout runs directly from the button with no confirmation dialog.
    fun onLogout() {
        val loadingDialog = LoadingDialog2(XsApp.curActivity, LogoutDialogSubscriber())
        loadingDialog.show()

        BookApi.getInstanceStatic().UserLogout()
                .subscribe(DeviceTokenSubscriber(this, loadingDialog))
    }

    fun onRegister() {
        // Applies the same empty and length checks as onLogin, then also requires the repeated
        // password to match.
        if(edt_id.text.isNullOrEmpty() || edt_pw.text.isNullOrEmpty()) {
            ToastUtils.showLongToast("账号密码不能为空")
            return
        }
        if(edt_id.text.length<5 || edt_pw.text.length<5) {
            ToastUtils.showLongToast("账号密码不能小于5位")
            return
        }
        // The two passwords are compared as strings. For example, "12345" against "123456" is
        // rejected.
        if(edt_pw_again.text.toString() != edt_pw.text.toString()) {
            ToastUtils.showLongToast("两次密码必须一致！")
            return
        }
        val loadingDialog = LoadingDialog2(XsApp.curActivity, RegisterDialogSubscriber())
        loadingDialog.show()

        // Only account and password are sent. The repeated password is used only for the local
        // check above.
        val t = HashMap<String, String?>()
        t["account"] = edt_id.text.toString()
        t["password"] = edt_pw.text.toString()
        BookApi.getInstanceStatic().UserRegister(FunUtils.retrofit_post_json(t))
                .subscribe(RegisterResultSubscriber(this, loadingDialog))
    }

    // Every branch sets all nine views, so the result depends only on loginStatus and not on what
    // was shown before.
    fun updateShowStatus() {
        when(loginStatus) {
            1 -> {
                edt_id.visibility = View.VISIBLE
                edt_pw.visibility = View.VISIBLE
                edt_pw_again.visibility = View.GONE
                btn_login.visibility = View.VISIBLE
                btn_register.visibility = View.GONE
                btn_logout.visibility = View.GONE
                btn_logoff.visibility = View.GONE
                user_info_layout.visibility = View.GONE
                // The register toggle is hidden under the same login_type == 2 condition that
                // configViews uses to open state 3.
                val loginType = PrefsManager.getDevInitBean()?.login_type
                if (loginType == null || loginType != 2) {
                    btn_zhuce.visibility = View.VISIBLE
                } else {
                    btn_zhuce.visibility = View.GONE
                }
            }
            2 -> {
                edt_id.visibility = View.VISIBLE
                edt_pw.visibility = View.VISIBLE
                edt_pw_again.visibility = View.VISIBLE
                btn_login.visibility = View.GONE
                btn_register.visibility = View.VISIBLE
                btn_logout.visibility = View.GONE
                btn_logoff.visibility = View.GONE
                user_info_layout.visibility = View.GONE
                btn_zhuce.visibility = View.VISIBLE
            }
            3 -> {
                edt_id.visibility = View.GONE
                edt_pw.visibility = View.GONE
                edt_pw_again.visibility = View.GONE
                btn_login.visibility = View.GONE
                btn_register.visibility = View.GONE
                btn_logout.visibility = View.VISIBLE
                btn_logoff.visibility = View.VISIBLE
                user_info_layout.visibility = View.VISIBLE
                btn_zhuce.visibility = View.GONE
                // Entering state 3 also fills in the profile views from the stored bean.
                updateUserInfo()
            }
        }
    }

    fun updateUserInfo() {
        // Each field is applied only when present, so a missing cover, id or nickname leaves the
        // layout's existing content in place.
        val profile = PrefsManager.getDevInitBean()
        if(!profile.cover.isNullOrEmpty()) {
            ImgLoader.loadCircleImg(rl_img, profile.cover)
        }
        if(profile.user_id!=null) {
            // For example, a user_id of 42 is shown as "id:42".
            findViewById<TextView>(R.id.user_id).text = "id:"+profile.user_id
        }
        if(!profile.nickname.isNullOrEmpty()) {
            findViewById<TextView>(R.id.user_name).text = profile.nickname
        }
    }
}
