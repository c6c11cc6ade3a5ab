/*
 * Builds the account screen. initView binds the agreement, privacy, about, login and version-check
 * rows to their listeners and shows the app version name. onResume refreshes the avatar, nickname
 * and login label from the PrefsManager init bean each time the screen resumes, but only if that
 * bean exists. The listeners receive this fragment so they can open pages in its activity. The
 * version check receives Splash as its callback.
 */
package com.zalratec.vmnovel.ui.activity.main.my

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.CircleView
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager

class MyFragment : LazyLoadFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The argument is kept under the key "text" in the fragment's arguments bundle.
         */
        fun newInstance(text: String): MyFragment {
            val fragment = MyFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun setContentView(): Int {
        return R.layout.fg_mine
    }

    override fun lazyLoad() {}

    override fun initView() {

       requireView().findViewById<LinearLayout>(R.id.btn_yonghuxieyi).setOnClickListener (AgreementClickListener(this))

       requireView().findViewById<LinearLayout>(R.id.btn_yinsixieyi).setOnClickListener (PrivacyClickListener(this))

       requireView().findViewById<LinearLayout>(R.id.btn_guanyuwomen).setOnClickListener (AboutClickListener(this))

       requireView().findViewById<TextView>(R.id.btn_login).setOnClickListener (LoginClickListener)

       // The host activity is cast to Context and given to the version-check listener as the
       // context its dialog uses.
       requireView().findViewById<LinearLayout>(R.id.btn_check_version).setOnClickListener (CheckVersionClickListener(this, activity as Context))

        requireView().findViewById<TextView>(R.id.text_cur_version).text= "当前版本V" + AppUtils.getAppVersionName()
    }

    // Callback handed to the version check; always yields 0.
    fun Splash(): Int {
        return 0
    }

    override fun onResume() {

        // With no init bean, only the base onResume runs, and the views keep whatever they showed
        // before.
        val bean = PrefsManager.getDevInitBean() ?: run {
            super.onResume()
            return
        }


        if(bean?.cover.isNullOrEmpty()==false) {
            ImgLoader.loadCircleImg(requireView().findViewById<CircleView>(R.id.rl_img), bean?.cover)
        }

        if(bean?.nickname.isNullOrEmpty()==false) {
            requireView().findViewById<TextView>(R.id.user_name).text = bean?.nickname
        }

        // A login_type of 1 selects the not-logged-in label; any other value selects the logged-in
        // label.
        if (PrefsManager.getDevInitBean().login_type == 1) {
            requireView().findViewById<TextView>(R.id.btn_login).text = "登录"
        } else {
            requireView().findViewById<TextView>(R.id.btn_login).text = "已登录"
        }

        MLog.e("onResume == ", "onResume")
        super.onResume()
    }

}
