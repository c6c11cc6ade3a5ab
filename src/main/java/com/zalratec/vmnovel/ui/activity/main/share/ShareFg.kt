/*
 * Share and invite screen. initView wires the copy-link and enter-code buttons and starts the
 * invite request, and its InviteObserver then fills in the code, count and intro. onResume
 * separately reads the cached device init data to draw the invite QR code and the remaining
 * ad-free time. The companion's create returns this fragment only when FunUtils.appStatus is true,
 * and a MineFragment otherwise.
 */
package com.zalratec.vmnovel.ui.activity.main.share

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
import com.zalratec.vmnovel.utils.DateUtils
import com.zalratec.vmnovel.utils.EncodingUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.PrefsManager
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("ValidFragment")
class ShareFg : LazyLoadFragment() {

    private val resultList: MutableList<TvBean> = ArrayList()  //剧集结果列表

    fun loadData(resp: TvGather?) {
        initShare()
    }


    override fun initView() {
        //复制链接
        requireView().findViewById<TextView>(R.id.btn_invite).setOnClickListener(ShareClickListener(this))
        //输入邀请码
        requireView().findViewById<TextView>(R.id.btn_shuru).setOnClickListener(InviteClickListener(this))
        loadData(null)
    }

    fun initShare() {
        // Shows a loading dialog on the app-wide home context; InviteObserver dismisses it when
        // the Invite call succeeds or fails.
        val loadingDialog = LoadingDialog2(XsApp.HomeContext, EmptySubscriber())
        loadingDialog.show()
        MLog.e("BookApi.storedHeaders.get(Token) == ", BookApi.storedHeaders.get("Token"))
        BookApi.getInstanceStatic().Invite().subscribe(InviteObserver(this, loadingDialog))
    }

    fun updateUserInfo() {
        val devInitBean = PrefsManager.getDevInitBean()
        if (devInitBean != null) {
            //显示邀请二维码
            try {
                // The share link is the server-configured url_fx with the invite code appended as
                // the ii query parameter, the same link that SharePosterSubscriber copies.
                val url =
                    "${XsApp.getInstance().sysInitBean.cc!!.url_fx}?ii=${devInitBean.invite_code}"
                // Builds one 500×500 px bitmap and reuses it for both image views. Any failure
                // here is only logged, and the expiry text below still runs.
                val qrCodeBitmap = EncodingUtils.createQRCode(
                    url,
                    500,
                    500, null
                )
                requireView().findViewById<ImageView>(R.id.enCodeImage1).setImageBitmap(qrCodeBitmap)
                requireView().findViewById<ImageView>(R.id.shareCodeImage).setImageBitmap(qrCodeBitmap)
            } catch (e: Exception) {
                MLog.e("e.error", e.message)
            }
            //计算会员剩余到期时间
            try {
                val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The current time is formatted and reparsed with the same pattern as the expiry
                // time, so both values pass through that pattern before they are subtracted.
                val strCurTime = sdf1.format(Date(System.currentTimeMillis()))
                val strAdsExpireTime = DateUtils.format(devInitBean.ads_expire!!.toLong(), "yyyy-MM-dd HH:mm:ss")
                val endL1 = sdf1.parse(strAdsExpireTime).time - sdf1.parse(strCurTime).time
                // Gives whole days left, truncated. For example, 90,000,000 ms gives 1 day and
                // leaves 3,600,000 ms, which gives 1 hour and 0 minutes below.
                val result1 = endL1 / (1000 * 60 * 60 * 24)
                try {
                    val remain2 = endL1 - result1 * (1000 * 60 * 60 * 24)
                    val result2 = remain2 / (1000 * 60 * 60)
                    val remain3 = remain2 - result2 * (1000 * 60 * 60)
                    val result3 = remain3 / (1000 * 60)
                    MLog.e("strCurTime == ", "结果:\t" + result1 + "天" + result2 + "小时" + result3 + "分")
                    // Days take priority over hours: 1 day 5 hours shows as 1 day, and 0 days 5
                    // hours shows as 5 hours. An expired time gives non-positive values and shows
                    // 0 days.
                    if (result1 > 0) {
                        requireView().findViewById<TextView>(R.id.text_free_ads_day).text = "剩余免广告${result1}天"
                    } else {
                        if (result2 > 0) {
                            requireView().findViewById<TextView>(R.id.text_free_ads_day).text =
                                "剩余免广告${result2}小时"
                        } else {
                            requireView().findViewById<TextView>(R.id.text_free_ads_day).text = "剩余免广告0天"
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs on every resume, so the QR code and the remaining time refresh each time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        updateUserInfo()
        super.onResume()
    }

    companion object {

        fun createDefault() : MineFragment {
            val fragment = MineFragment()
            fragment.setArguments(Bundle())
            return fragment
        }

        fun newInstance(text: String): ShareFg {
            val fragment = ShareFg()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.setArguments(bundle)
            return fragment
        }

        fun create(text: String) : LazyLoadFragment {
            return  if (FunUtils.appStatus)newInstance(text) else createDefault()
        }
    }

    override fun setContentView(): Int {
        return R.layout.share_fg
    }

    override fun lazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
