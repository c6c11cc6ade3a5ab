package com.zalratec.vmnovel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.dialog.PrivacyDialog
import com.zalratec.vmnovel.ui.activity.launch.LaunchAt
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.utils.FunUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: the application from the manifest, the
 * launcher activity, then every activity the app starts, against the in-process stand-in server.
 */
class AppDriver {
    val app: XsApp = RuntimeEnvironment.getApplication() as XsApp
    val controllers = mutableListOf<ActivityController<out Activity>>()
    private val answered = mutableListOf<Any>()
    private val crashes = CrashCatcher()

    private class CrashCatcher : Thread.UncaughtExceptionHandler {
        val thrown = mutableListOf<Throwable>()
        override fun uncaughtException(t: Thread, e: Throwable) {
            thrown.add(e)
        }
    }
    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    init {
        // The last test's screens close now, as a finished process would take them: their timers stop.
        last?.controllers?.filter { !it.get().isDestroyed }?.forEach { runCatching { it.pause().stop().destroy() } }
        last = this
        resetStatics()
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        // The app reaches the server only through its own host settings.
        for (key in listOf("host_main", "host_static", "host_static_a", "host_static_b", "host_ads", "host_statistic")) {
            SPUtils.getInstance().put(key, server.baseUrl())
        }
    }

    /** The resumed activity on top. */
    val top: Activity?
        get() = controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchAt::class.java)
        controllers.add(Robolectric.buildActivity(LaunchAt::class.java, intent).setup())
        return top!!
    }

    /** The first-launch privacy consent, agreed to. */
    fun agreeToPrivacy() {
        until(what = "privacy dialog") { dialog is PrivacyDialog }
        dialog!!.findViewById<View>(R.id.llArgree).performClick()
    }

    /** From the launcher through the first-launch consent to home, as a new user gets there. */
    fun enterHome(): HomeAt {
        launch()
        agreeToPrivacy()
        return awaitTop(HomeAt::class.java)
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val c = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(c)
        return c.get()
    }

    /**
     * Runs the main looper for a while (with its delayed tasks) and brings up started activities.
     * A crash in a task fails the test here; the app's crash reporter would end the process.
     */
    fun pump(ms: Long = 100) {
        Thread.setDefaultUncaughtExceptionHandler(crashes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.setDefaultUncaughtExceptionHandler(crashes)
        crashes.thrown.firstOrNull()?.let { crashes.thrown.clear(); throw AssertionError("the app crashed", it) }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
            controllers.filter { !it.get().isDestroyed && it !in stopped }.forEach { it.pause().stop(); stopped.add(it) }
            controllers.add(Robolectric.buildActivity(cls, intent).setup())
        }
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            if (it !in stopped) it.pause().stop()
            it.destroy()
        }
        // The activity below a finished one comes back to the front.
        controllers.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.takeIf { it in stopped }?.let {
            stopped.remove(it)
            it.restart().resume()
        }
        top?.let { allowRequestedPermissions(it) }
    }

    /** The system's permission prompt, answered "allow" as the user would. */
    private fun allowRequestedPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request in answered) return
        answered.add(request)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    /** Pumps until the condition holds; fails with what the screen shows after timeoutMs. */
    fun until(timeoutMs: Long = 15000, what: String = "condition", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${screen()}")
            pump()
        }
    }

    fun <T : Activity> awaitTop(cls: Class<T>, timeoutMs: Long = 15000): T {
        until(timeoutMs, cls.simpleName) { cls.isInstance(top) }
        return cls.cast(top)!!
    }

    /**
     * The latest dialog, if still showing. A request that a closed test left in flight can still
     * finish and show a dialog on its destroyed screen; such dialogs are passed over.
     */
    val dialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { !it.ofClosedScreen() }?.takeIf { it.isShowing }

    private fun Dialog.ofClosedScreen(): Boolean {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return (c as? Activity)?.isDestroyed == true
    }

    /** What the screen shows: the activity, then the texts of its visible views and of a dialog. */
    fun screen(): String {
        val a = top ?: return "(no activity)"
        val texts = mutableListOf<String>()
        texts(a.window.decorView, texts)
        dialog?.window?.decorView?.let { texts.add("| dialog:"); texts(it, texts) }
        return a.javaClass.simpleName + " " + texts
    }

    /** Robolectric gives each test a new application, but the statics of app and library code live on. */
    private fun resetStatics() {
        SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        me.goldze.mvvmhabit.utils.SPUtils::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val tracker = lifecycle.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        for (count in listOf("mForegroundCount", "mConfigCount")) lifecycle.getDeclaredField(count).apply { isAccessible = true }.setInt(tracker, 0)
        (lifecycle.getDeclaredField("mActivityList").apply { isAccessible = true }.get(tracker) as MutableList<*>).clear()
        val toasts = com.zalratec.vmnovel.utils.ToastUtils::class.java
        toasts.getDeclaredField("context").apply { isAccessible = true }.set(null, app)
        for (cached in listOf("mToast", "toastCustom")) toasts.getDeclaredField(cached).apply { isAccessible = true }.set(null, null)
        FunUtils.isShowStatus = false
        FunUtils.isTiShen = null
        FunUtils.sdkConfigResultBean = null
        FunUtils.items.clear()
    }

    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
        private var last: AppDriver? = null

        fun texts(v: View, out: MutableList<String>) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        }
    }
}
