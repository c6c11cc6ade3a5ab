/*
 * Builds the profile tab. configViews wires every button once: three open WebsiteAt with a page
 * built from a string resource, one opens login and one checks for an upgrade; it also writes the
 * installed version label. onResume redraws the avatar, nickname and login label from
 * PrefsManager.getDevInitBean(), so they reflect changes made on other screens.
 */
package com.zalratec.vmnovel.ui.activity.TiShen

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg
import com.zalratec.vmnovel.ui.activity.web.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.fg_tishen_mine.*

class MineFragment : LazyLoadFragment(){

    override fun getLayoutId()= R.layout.fg_tishen_mine

    override fun initViews(){}
    override fun configViews() {
        btn_yonghuxieyi.setOnClickListener {
            //用户协议
            WebsiteAt.start(activity, FunUtils.getHtml(R.string.AGREEMENT_URL), "用户协议")
        }
        btn_yinsixieyi.setOnClickListener {
            //隐私协议
            WebsiteAt.start(activity, FunUtils.getHtml(R.string.PRIVACY_URL), "隐私协议")
        }
        btn_guanyuwomen.setOnClickListener {
            WebsiteAt.start(activity, FunUtils.getHtml(R.string.ABOUT_WE), "关于我们")
        }

        btn_login.setOnClickListener {
            LoginAt.start(it.context)
        }
        // The cast throws if the fragment has no activity at this point; every later click reuses
        // this captured context.
        var context = activity as Context
        btn_check_version.setOnClickListener {
            //检查版本更新
            if (!UpgradeDg.showIfNeeded(context, this::Splash)) {
                ToastUtils.showShort("当前版本为最新版本")
            }
        }
        text_cur_version.text = "当前版本V${AppUtils.getAppVersionName()}"
    }

    // Passed to showIfNeeded as its callback and always returns 0.
    fun Splash(): Int {
        return 0
    }

    override fun onResume() {
        // With no stored bean, let skips the whole refresh and the views keep their previous
        // content.
        PrefsManager.getDevInitBean()?.let {
            // Null or empty fields leave the current view content in place instead of clearing it.
            if (!it.cover.isNullOrEmpty()){
                ImgLoader.loadCircleImg(rl_img, it.cover)
            }
            if (!it.nickname.isNullOrEmpty()){
                user_name.text = it.nickname
            }
            // login_type 1 labels the button "登录" (log in); any other value shows "已登录" (logged
            // in).
            if(PrefsManager.getDevInitBean().login_type == 1){
                btn_login.text = "登录"
            }else {
                btn_login.text = "已登录"
            }
            MLog.e("onResume == ","onResume")
        }
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
