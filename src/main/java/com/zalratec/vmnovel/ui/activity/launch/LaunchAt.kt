/*
 * Runs the app's splash page: it closes itself when reopened from the launcher over a running
 * task, hands the push extras and an open-splash callback to the view model, then shows the
 * privacy dialog on a first launch or the upgrade check otherwise, and ends in check, which asks
 * for permissions and posts the splash-ad task. The show methods each pick one ad SDK and load its
 * splash ad into the shared adContainer with a platform-specific callback. The initOver flag, set
 * when the countdown ends, stops further countdown steps and makes onResume leave the page.
 * Leaving goes through jump2Main, which opens HomeAt unless the page was started with the
 * "backToForeground" extra.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils as BlankjSPUtils
import com.zalratec.vmnovel.AdPlatform
import com.zalratec.vmnovel.PageNames
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.LaunchBinding
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDg
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.AdManagerJHCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerTD
import java.util.ArrayList
import java.util.Timer
import kotlin.concurrent.timer
import me.goldze.mvvmhabit.base.BaseAt
import me.goldze.mvvmhabit.utils.SPUtils

class LaunchAt : BaseAt<LaunchBinding, LaunchVM>() {

    var handler = LaunchHandler(this)

    private var pushExtras: String? = null
    var initOver: Boolean = false
    /**
     * Only assigned in countDown; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timer: Timer
    /**
     * Whether runtime permissions count as already asked; mirrored in the
     * REQUESTRUNTIMEPERMISSIONS preference that openSplash reads after the privacy dialog.
     */
    var requestRuntimePermissions: Boolean = false
    var clickAd: Boolean = false

    var limitGDTCount = 1

    companion object {

        private  var extrasKey = "push_extras"

        fun getExtrasKey(): String {
            return extrasKey
        }

        /**
         * Starts the splash page with the given extras; passing "backToForeground" makes jump2Main
         * finish without opening HomeAt.
         */
        fun start(activity: Context, pushExtras: String) {
            val intent = Intent(activity, LaunchAt::class.java)
            intent.putExtra(getExtrasKey(), pushExtras)
            activity.startActivity(intent)
        }


    }

    override fun initParam() {
        // Window features must be requested before the content view is set, so this runs in
        // initParam.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        pushExtras = intent.getStringExtra(getExtrasKey())
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        XsApp.currentAt = this
        return R.layout.a2f3e71d9181a67b_at_launch
    }

    override fun getPageName(): String {
        return PageNames.splashPage
    }

    override fun initVariableId(): Int = 2

    override fun initViewObservable() {}


    override fun initData() {

        if (!isTaskRoot) {
            // 已有任务栈时从桌面图标再次启动，直接关闭本页
            val intentAction = intent.action
            val isFormLaunch = intent.hasCategory(Intent.CATEGORY_LAUNCHER)

            // Only a launcher intent whose action starts with ACTION_MAIN qualifies; other
            // intents, such as one built by start, fall through and run the full flow.
            if (isFormLaunch && intentAction != null && intentAction.startsWith(Intent.ACTION_MAIN)) {
                finish()
                return
            }
        }

        // 初始化拦截器
        BookApi.initInterceptor(this)
        XsApp.splashAt = this
        viewModel.startInit(pushExtras, OpenSplashFunction(this))
        // The storage permission only gives the default; a stored REQUESTRUNTIMEPERMISSIONS value
        // overrides it on the next line.
        requestRuntimePermissions = FunUtils.selfPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        requestRuntimePermissions = SPUtils.getInstance().getBoolean("REQUESTRUNTIMEPERMISSIONS", requestRuntimePermissions)


        // When new_version_fl holds a value and NEW_VERSION_FL1 is still empty, the flag is forced
        // true and saved along with NEW_VERSION_FL1 through the mvvmhabit SPUtils, while both
        // conditions are read through the Blankj SPUtils.
        if(!TextUtils.isEmpty(BlankjSPUtils.getInstance().getString("new_version_fl")) && TextUtils.isEmpty(BlankjSPUtils.getInstance().getString("NEW_VERSION_FL1"))){
            requestRuntimePermissions = true
            SPUtils.getInstance().put("REQUESTRUNTIMEPERMISSIONS", requestRuntimePermissions)
            SPUtils.getInstance().put("NEW_VERSION_FL1", "true")
        }
        MLog.e("viewModel.loadAdEvent.value == ", viewModel.merchant)
        if ("" == viewModel.merchant) {
        }
        // Skip goes through the same check path that openSplash ends in.
        findViewById<TextView>(R.id.tvSkipView).setOnClickListener {
            check()
        }
    }


    /**
     * Shared end of the privacy dialog, the upgrade check and the skip button: initializes the
     * app, requests missing permissions and posts SplashAdTask; it always returns 0.
     */
    fun check(): Int {
        XsApp.getInstance().initOnLaunch()
        getPersimmions()
        clickAd = true
        runOnUiThread(SplashAdTask(this))
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unlike jump2Main, this ignores the code and always opens HomeAt, even for
     * "backToForeground".
     */
    fun jumpMain(code: Int): Int {
        startActivity(Intent(this, HomeAt::class.java))
        this@LaunchAt.finish()
        return 0
    }

    fun RespShuCheng() {
    }

    fun closeAt(code: Int): Int = handleResultCode(code)

    fun Splash(): Int = check()

    /**
     * Each show method switches to the UI thread before loading, so it may be called from any
     * thread; both mediation variants load through loadGROMORE.
     */
    fun showGDT() = runOnUiThread { loadGdt() }

    fun showCSJ() = runOnUiThread { loadManis() }

    fun showTTSSP() = runOnUiThread { loadBC() }

    fun showTD() = runOnUiThread { loadTaoDou() }

    fun showTD_CSJ_Mediation() = runOnUiThread { loadGROMORE() }

    fun showGDT_CSJ_Mediation() = runOnUiThread { loadGROMORE() }

    /** Runs the countdown from current to total, unless the launch is already over. */
    fun toMain(total: Int, current: Int) {
        if (!initOver) resetCounter(total, current)
    }

    /** The countdown is over: on to the main page. */
    fun toMain() {
        // Set before leaving so that toMain(total, current) stops restarting the counter and
        // onResume leaves again on return.
        initOver = true
        jump2Main()
    }

    private fun ignoreCode(code: Int): Int {
        return 0
    }

    private fun resetCounter(total: Int, current: Int) {
        viewModel.vmSkipVisibility.set(View.VISIBLE)
        // ProgressTask is first posted after 16 ms and given a 16 ms step, about one frame at 60
        // Hz.
        binding.skipView.postDelayed(ProgressTask(this, current, total, 16), 16)
    }

    private fun loadGROMORE() {
        // Every loader asks for the merchant code id with the argument "1" and its own platform,
        // then passes the shared adContainer and its own callback wrapper.
        val merchantCodeId = FunUtils.getAdMerchantCodeId("1", AdPlatform.OS_GROMORE)
        MLog.e("loadGROMORE", merchantCodeId)
        AdManagerJHCSJ.loadSplashAd(merchantCodeId, this, binding.adContainer, JumpMainFunctionOne(this))
    }

    private fun loadGdt() {
        val merchantCodeId = FunUtils.getAdMerchantCodeId("1", AdPlatform.OS_GDT)
        MLog.e("loadGdt", merchantCodeId)
        AdManagerGDT.loadSplashAd(merchantCodeId, this, binding.adContainer, JumpMainFunctionTwo(this))
    }

      private fun loadBC() {

          runOnUiThread(SplashAdLoader(this))
    }


    private fun loadManis() {
        // Unlike the other loaders, this one reports onFailed(2) to the view model before loading.
        viewModel.onFailed(2)
        val merchantCodeId = FunUtils.getAdMerchantCodeId("1", AdPlatform.OS_MANIS)
        MLog.e("loadManis", merchantCodeId)
        AdManagerCSJ.loadSplashAd(merchantCodeId, this, binding.adContainer, JumpMainFunctionThree(this))
    }

    private fun loadTaoDou() {
        val merchantCodeId = FunUtils.getAdMerchantCodeId("1", AdPlatform.OS_TAODOU)
        AdManagerTD.loadSplashAd(merchantCodeId, this, binding.adContainer, JumpMainFunctionFour(this))
    }

    private fun loadJUMENG() {
    }

    override fun checkSelfPermission(permission: String): Int {
        return super.checkSelfPermission(permission)
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun getPersimmions() {
        // Below API 23 permissions are granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = java.util.ArrayList<String>()
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }


            // Only the missing permissions are requested, with request code 127;
            // onRequestPermissionsResult does not check the code.
            if (permissions.size > 0) {
                requestPermissions(permissions.toTypedArray(), 127)
            }
        }
    }

    /**
     * 检查权限，未授权且无需说明理由时添加到集合中
     *
     * @param permissionsList 待申请权限的集合
     * @param permission      要检查的单个权限
     * @return 未添加到集合时返回 true
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {

        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(permission)) {// 如果应用没有获得对应权限，则添加到列表中，准备批量申请

            permissionsList.add(permission)
            return false
        } else {

            return true
        }
    }

   fun callRequestRuntimePermissions(){
       MLog.e("callRequestRuntimePermissions")
       // Recorded whatever the user answered, so later launches treat permissions as already
       // asked.
       SPUtils.getInstance().put("REQUESTRUNTIMEPERMISSIONS", true)
       requestRuntimePermissions = true
   }

     fun countDown() {
        MLog.e("viewModel.loadAdEvent.value == ", viewModel.merchant)
        if ("" == viewModel.merchant) {
        }
        // A granted fine-location permission also marks permissions as asked.
        if(FunUtils.selfPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)){
            SPUtils.getInstance().put("REQUESTRUNTIMEPERMISSIONS", true)
        }
        // Non-daemon timer whose LaunchCheckTask runs at once and then every 1000 ms.
        timer = Timer("", false)
        timer.schedule(LaunchCheckTask(this), 0, 1000)
    }


     fun openSplash():Int {
        MLog.e("openSplash","openSplash!!!@!@!@!")
        //第一次打开

         if (BlankjSPUtils.getInstance().getBoolean("firstlaunch", true)) {
             DialogUtils.showPrivacyDialog(this){
                 // If permissions were already asked, only the app is initialized after the
                 // privacy dialog, and check with its permission request and ad task is skipped.
                 if(SPUtils.getInstance().getBoolean("REQUESTRUNTIMEPERMISSIONS", false)){
                     XsApp.getInstance().initOnLaunch()
                 }else{
                     check()
                 }
             }
         }else{

             // A false result means no upgrade dialog was shown, so check runs now; otherwise the
             // passed lambda runs check when the dialog invokes it.
             if(!UpgradeDg.showIfNeeded(this) {
                     check()
                 }){
                 check()
             }
         }
        return 0
    }


    private fun handleResultCode(resultCode: Int): Int {
         // Example: codes 0 or 1 leave at once, while code 2 waits 1000 ms and then posts
         // LaunchCloseRunnable on the ad container.
         if (resultCode != 2) {
            jump2Main()
         }else{
             binding.adContainer.postDelayed(LaunchCloseRunnable(this), 1000)
         }
        return 0
    }

    fun jump2Main() {
        // With "backToForeground" the page only finishes, showing whatever activity lies beneath
        // it instead of a new HomeAt.
        if (pushExtras != "backToForeground") {
            startActivity(HomeAt::class.java)
        }
        finish()
    }

    /**
     * Empty body: the back key does nothing on this page.
     */
    override fun onBackPressed() {
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        callRequestRuntimePermissions()

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * canRequestPackageInstalls needs API 26; below it no such permission exists, so it counts as
     * granted.
     */
    override fun onResume() {
        super.onResume()
        val hasInstallPermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()
        //检查安装权限
        MLog.e("hasInstallPermission--", hasInstallPermission)
        // A pending APK install from UpgradeService resumes only when the install permission is
        // present and both the callback and the path are set.
        if (hasInstallPermission && UpgradeService.installCallback != null && UpgradeService.apkPath != null) {
            UpgradeService.installCallback!!.invoke(UpgradeService.apkPath!!)
        }

        // Once the countdown has ended, every resume leaves for the main page again.
        if (initOver ) {
           jump2Main()
        }

    }

}
