/*
 * Builds the promotion screen. initView wires the navigation and invite buttons, then starts the
 * invite request at once. The request shows a loading dialog, and InviteSubscriber fills this
 * fragment's views and dismisses the dialog. onResume redraws the QR code, avatar, nickname, login
 * label and remaining ad-free time from the PrefsManager init bean. The companion chooses at
 * creation time between this fragment and MineFragment.
 */
package com.zalratec.vmnovel.ui.activity.main.propaganda

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.TvBean
import com.zalratec.vmnovel.data.entity.TvGather
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog2
import com.zalratec.vmnovel.ui.activity.TiShen.MineFragment
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.utils.CircleView
import com.zalratec.vmnovel.utils.DateUtils
import com.zalratec.vmnovel.utils.EncodingUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("ValidFragment")
class PropagandaFragment : LazyLoadFragment() {
    companion object {
        /**
         * If FunUtils.appStatus is true, this fragment is returned carrying the text argument. If
         * false, a MineFragment with an empty arguments bundle is returned.
         */
        fun createFragment(text: String): LazyLoadFragment =
                if (FunUtils.appStatus) PropagandaFragment.newInstance(text) else
                    PropagandaFragment.createTiShenFragment()

        fun createTiShenFragment(): MineFragment
        {
            val fragment = MineFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

         fun newInstance(text: String): PropagandaFragment {
            val fragment = PropagandaFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val resultList: MutableList<TvBean> = mutableListOf()

    /**
     * Starts loadData whatever gather holds; initView calls it with null.
     */
    fun onGatherLoaded(gather: TvGather?) {
        loadData()
    }


    override fun initView() {

        requireView().findViewById<TextView>(R.id.btn_lishi).setOnClickListener(
            HistoryClickListener
        )

        requireView().findViewById<TextView>(R.id.btn_xiazai).setOnClickListener(DownloadClickListener)


        requireView().findViewById<TextView>(R.id.btn_yijianfankui).setOnClickListener(FeedbackClick)


        requireView().findViewById<TextView>(R.id.btn_wodeshangchuan).setOnClickListener(UploadClick)

        requireView().findViewById<TextView>(R.id.btn_wodeshezhi).setOnClickListener(SettingClick)


        requireView().findViewById<CircleView>(R.id.rl_img).setOnClickListener(EmptyClick)


        requireView().findViewById<TextView>(R.id.btn_login) .setOnClickListener(
            LoginClick
        )

        requireView().findViewById<TextView>(R.id.btn_invite).setOnClickListener(ShareClick(this))

        requireView().findViewById<TextView>(R.id.btn_shuru).setOnClickListener(InviteClick(this))

        onGatherLoaded(null)
    }

    override fun lazyLoad() {}

    override fun setContentView(): Int {
        return R.layout.propaganda_fg
    }

    @SuppressLint("CheckResult")
    fun loadData() {



        // The dialog gets a subscriber whose callbacks do nothing. InviteSubscriber receives the
        // same dialog so it can dismiss it later.
        val dialog = LoadingDialog2(XsApp.HomeContext, BooleanSubscriber())
        dialog.show()

        // Logs only whether a Token header is present, printing a mask instead of its value.
        MLog.e("BookApi.storedHeaders.get(Token) == ", if (BookApi.storedHeaders.get("Token") == null) "null" else "***")
        /**
         * 邀请好友
         */
        BookApi.getInstanceStatic().Invite().subscribe(InviteSubscriber(this, dialog))
    }


    fun updateUserInfo() {
        val bean = PrefsManager.getDevInitBean() ?: return

        try {
            // The QR payload is the share URL from the system init bean with the invite code
            // appended as the ii query parameter, rendered at 500 by 500. Any exception here is
            // logged, and the nickname and later steps still run.
            val mBitmap = EncodingUtils.createQRCode(XsApp.getInstance().sysInitBean.cc!!.url_fx + "?ii=" + bean.invite_code, 500, 500, null)
            requireView().findViewById<ImageView>(R.id.enCodeImage1).setImageBitmap(mBitmap)
            requireView().findViewById<ImageView>(R.id.shareCodeImage).setImageBitmap(mBitmap)

            if(bean.cover.isNullOrEmpty()==false) {
                ImgLoader.loadCircleImg(requireView().findViewById<CircleView>(R.id.rl_img), bean.cover)
            }
        } catch (e: Exception) {
            MLog.e("e.error", e.message)
        }

        // The nickname replaces the label only when it is non-null and non-empty.
        if (null !=bean.nickname&&bean.nickname?.length!=0) {

            requireView().findViewById<TextView>(R.id.user_name).text = bean.nickname
        }
        if (PrefsManager.getDevInitBean().login_type == 1) {
            requireView().findViewById<TextView>(R.id.btn_login).text = "登录"
        } else {
            requireView().findViewById<TextView>(R.id.btn_login).text = "已登录"
        }

        // A null ads_expire or a parse failure lands in the empty catch, leaving the ad-free label
        // unchanged.
        try {
            // The current time is formatted and parsed back, which drops its milliseconds before
            // the subtraction.
            val sDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val strCurTime = sDateFormat.format(Date(System.currentTimeMillis())) // 当前时间
            val sDateFormat2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            (sDateFormat2.parse(DateUtils.format(bean.ads_expire!!, "yyyy-MM-dd HH:mm:ss"))
                    .time - sDateFormat2.parse(strCurTime).time).let {
                // Splits the millisecond difference into whole days, leftover hours and leftover
                // minutes. For example, 90,061,000 ms gives dd=1, hh=1, mm=1.
                val dd: Long = it / (1000 * 60 * 60 * 24)
                val hh = (it - dd * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
                val mm = (it - dd * (1000 * 60 * 60 * 24) - hh * (1000 * 60 * 60)) /
                        (1000 * 60)
                MLog.e("strCurTime == ", "结果:\t" + dd + "天" + hh + "小时" + mm + "分")
                // Days are shown when positive, otherwise hours. An expired time such as
                // -3,600,000 ms gives dd=0 and hh=-1, so the zero-day text is shown.
                if (dd > 0) {
                    requireView().findViewById<TextView>(R.id.text_free_ads_day).text = "${dd}" + "天"
                } else if (hh > 0) {
                    requireView().findViewById<TextView>(R.id.text_free_ads_day).text = "${hh}" + "小时"
                } else {
                    requireView().findViewById<TextView>(R.id.text_free_ads_day).text = "0天"
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Refreshes user info before the base onResume, each time the screen resumes.
     */
    override fun onResume() {
        updateUserInfo()
        super.onResume()
    }



}
