/*
 * Launch-screen view model that decides how startup proceeds. `startInit` checks the cached device
 * and system init data and either runs the caller's method or requests a push token that leads to
 * device init. `setupAds` picks the splash merchant and reports it through single-shot events. The
 * `ObservableInt` fields drive skip-view visibility, and `httpsList`/`httpIndex` rotate hosts on
 * retry.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.app.Application
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.AppConfig
import com.zalratec.vmnovel.HuaweiPushRevicer
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.dialog.LoadingDialog
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlin.jvm.internal.Ref
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import rx.Subscriber

class LaunchVM(application: Application) : BaseViewModel<BaseRepository>(application) {
    /**
     * The companion lets callers outside the class run the private `setupAds`.
     */
    companion object {
        fun setupAdsFor(vm: LaunchVM) = vm.setupAds()
    }

    /**
     * ProgressTask reads this flag; once it is true, the progress bar stops advancing and is not
     * forced to full.
     */
    var adLoaded = false
    var adData: AdInfoResp.ads_user_data? = null
    var eventView: View? = null
    var mMethod: Function0<Int>? = null
    /**
     * Position in `httpsList`, advanced cyclically by `retryNextHttp`.
     */
    var httpIndex = 0
    var hasDevInit = false
    var hasSysInit = false
    var tvSkipVisibility = ObservableInt()
    var vmSkipVisibility = ObservableInt()
    var merchant: String = ""
    /**
     * These are single-shot events. `noAdEvent` fires when ads are off or there is no network, and
     * `loadAdEvent` carries the chosen merchant.
     */
    internal var noAdEvent = SingleLiveEvent<Boolean>()
    internal var preloadAdEvent = SingleLiveEvent<Boolean>()
    internal var loadAdEvent = SingleLiveEvent<String>()
    var httpsList = ArrayList<String>()

    fun onClick() {
    }

    var skipCommand = BindingCommand<Any>(LaunchCallback(this))

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {

    }

    fun onFailed(i: Int = 0): Int {
        return 0
    }

    /**
     * The `Ref` holder is handed to the subscriber before the dialog exists, so it can reach the
     * dialog once `element` is assigned.
     */
    fun loadSplashAd(sb: Subscriber<Boolean>) {
        // the callback gets a reference to the dialog it belongs to
        val loadingDialog = Ref.ObjectRef<LoadingDialog?>()
        loadingDialog.element = LoadingDialog(XsApp.LaunchContext, SplashRequestSubscriber(this, sb, loadingDialog), false)
        loadingDialog.element!!.show()
    }

    private fun setupAds() {
        val adConfig = PrefsManager.getAdConfig()
        // The cached ad config replaces the app's `adInfo` only when one is stored.
        if (adConfig != null) XsApp.getInstance().adInfo = adConfig

        //load all ad
        AdManager.loadAllFeedAds()
        AdManager.init(XsApp.getInstance())
        // With ads off for position "1", the skip text is hidden, the merchant is cleared and
        // `noAdEvent` fires.
        if (!FunUtils.AdsIsOpen("1")) {
            tvSkipVisibility.set(View.GONE)
            noAdEvent.value = true
            merchant = ""
        } else {

            MLog.e(":adBean == ")
            merchant = FunUtils.getCurAdMerchant("1")
            MLog.e(":merchant == ", merchant)
            //统计各个广告商请求广告次数
            SPUtils.getInstance().put("1=$merchant", SPUtils.getInstance().getInt("1=$merchant", 0) + 1)
            // The skip text stays visible only for the GDT merchant.
            if (merchant != AppConfig.MERCHANT_GDT) {
                tvSkipVisibility.set(View.GONE)
            }
            vmSkipVisibility.set(View.GONE)
            loadAdEvent.value = merchant
        }
    }


    /**
     * Wraps to 0 after the last host: with three hosts the index goes 0, 1, 2, 0. With an empty
     * list, the test `0 >= -1` holds, so the index stays 0. The method then blocks the calling
     * thread for one second before asking for the push token again.
     */
    fun retryNextHttp() {
        if (httpIndex >= httpsList.size - 1)
            httpIndex = 0
        else
            httpIndex++
        SystemClock.sleep(1000)
        initHuaweiPush()
    }

    fun initDev(): Int = requestDevInit()

    /**
     * Returns 0 only so it fits the `() -> Int` shape; the result arrives through
     * DevInitSubscriber.
     */
    fun requestDevInit(): Int {
        val map = OkHttpUtil.devInitParams()
        BookApi.getInstanceStatic().DevInit(map).subscribe(DevInitSubscriber(this))
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().setPageName("启动页")
    }

    fun initHuaweiPush(): Int {
        HuaweiPushRevicer.requestToken(true, FunctionCallableAdapter(InitDevFunctionTwo(this)), BackupFailDialogCallable)
        return 0
    }

    fun startInit(startType: String?, method: () -> Int) {
        tvSkipVisibility.set(View.GONE)
        vmSkipVisibility.set(View.GONE)
        mMethod = method
        eventView = View(XsApp.LaunchContext)
        SPUtils.getInstance().put("cacheTask", false)
        val devInitBean = PrefsManager.getDevInitBean()
        hasDevInit = null != devInitBean
        val tag = PrefsManager.getSysInitBean() != null
        hasSysInit = tag
        var isOver: Boolean
        // The fast path needs both cached beans and an integrity check. A status other than 1
        // shows the forced-update prompt and falls back to the token path, as does an exception
        // from the caller's method.
        if (tag && hasDevInit && devInitBean!!.check_integrity != null) {
            if (devInitBean!!.check_integrity!!.status != 1) {
                FunUtils.showMustUp(devInitBean!!.check_integrity!!)
                isOver = true
            } else {
                try {
                    method()
                    isOver = false
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    isOver = true
                }
            }
        } else {
            isOver = true
        }
        // On the fallback path, the token request continues into device init or into `onFailed`.
        // Otherwise, device init starts directly.
        if (isOver)
            HuaweiPushRevicer.requestToken(false,
                    FunctionCallableAdapter(InitDevFunctionOne(this)), FunctionCallableAdapter(OnFailedFunction(this)))
        else{
            OkHttpUtil.initDev()
        }
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
        // Returning to the foreground stops here, so the network check and its `noAdEvent` are
        // skipped.
        if (null != startType && startType == "backToForeground") {
            return
        }
        if (!NetworkUtils.isConnected()) {
            noAdEvent.value = true
            ToastUtils.showShort("请检查网络连接")
        }
    }

}
