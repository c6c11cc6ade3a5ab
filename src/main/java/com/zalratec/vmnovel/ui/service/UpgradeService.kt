/*
 * Runs an APK download as a foreground service. The service shows an indeterminate notification,
 * downloads on an io thread, reports on the main thread, then stops itself. openAPKFile then
 * launches the system installer; without the permission to install unknown apps, it stores a
 * message and callback, posts an event and opens that setting instead. The companion object
 * exposes the retry state (apkPath, installCallback) through the nested installer object, plus the
 * message/callback pair for the result.
 */
package com.zalratec.vmnovel.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.zalratec.vmnovel.data.entity.UpgradeRESULTEVENT
import com.zalratec.vmnovel.utils.manager.EventManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/** Downloads the APK named by the "URL" extra as a foreground service, then hands it to the package installer. */
class UpgradeService : Service() {
    /**
     * Kept across start commands, so a restart without the extra reuses the previous url.
     */
    var url: String = ""
    var isDownloading: Boolean = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called on every start, before anything else. After startForegroundService the service
        // must call startForeground promptly, even on the path that stops at once.
        goForeground()
        intent?.getStringExtra("URL")?.let { url = it }
        // isDownloading stops a second start from launching a parallel download while one is
        // running.
        if (!isDownloading && url.isNotEmpty()) {
            isDownloading = true
            // The single null item only triggers the ApkDownloader map function once on the io
            // scheduler. Its result or error is delivered to UpgradeSubscriber on the main thread.
            Observable.just<Void?>(null).map(ApkDownloader(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate {
                        // Runs after success or error alike. It removes the notification and ends
                        // the service.
                        stopForeground(true)
                        stopSelf()
                    }
                    .subscribe(UpgradeSubscriber(this))
        } else if (!isDownloading) {
            // There is no url and no download running, so nothing is left to do.
            stopSelf()
        }
        // If the process is killed, the system does not restart the service with a null intent.
        return START_NOT_STICKY
    }

    private fun goForeground() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only on O and later. Creating a channel again with the same id does
            // not duplicate it.
            nm.createNotificationChannel(NotificationChannel(CHANNEL, "Upgrade", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(applicationInfo.loadLabel(packageManager))
                .setProgress(0, 0, true)
                .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the foreground type is passed and must match what the manifest declares
            // for this service.
            startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFY_ID, notification)
        }
    }

    /** Opens the installer for the APK; without the install permission it first opens that setting, and LaunchAt resumes the install. */
    fun openAPKFile(path: String): Int {
        val app = applicationContext
        // The permission check applies only on O and later, where installing from an app needs
        // that per-app grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !app.packageManager.canRequestPackageInstalls()) {
            resultMessage = "请允许安装未知来源应用，返回后继续安装"
            resultCallback = { Toast.makeText(app, it, Toast.LENGTH_LONG).show() }
            EventManager.postUpgradeRESULTEVENT(UpgradeRESULTEVENT())
            app.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + app.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return 0
        }
        // Clears the stored retry action before the installer opens, so a later return does not
        // install the same file twice.
        installCallback = null
        val file = File(path)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file) else Uri.fromFile(file)
        app.startActivity(Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
        return 0
    }

    /** The downloaded APK and the action that installs it, kept for a later retry. */
    object installer {
        var apkFilePath: String? = null
        var installAction: ((String) -> Int)? = null
    }

    companion object {
        private const val CHANNEL = "upgrade"
        /**
         * A foreground notification id must not be 0.
         */
        private const val NOTIFY_ID = 0x5550

        /**
         * Backed by installer.installAction, so the companion object and the installer object
         * share one value.
         */
        var installCallback: ((String) -> Int)?
            get() = installer.installAction
            set(value) {
                installer.installAction = value
            }
        var apkPath: String?
            get() = installer.apkFilePath
            set(value) {
                installer.apkFilePath = value
            }
        /**
         * Set together with resultMessage when the install permission is missing. The callback
         * shows the message as a long Toast.
         */
        var resultCallback: ((String) -> Unit)? = null
        var resultMessage: String? = null

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, UpgradeService::class.java).putExtra("URL", url)
            // From O on, a background app has to use startForegroundService, and the service then
            // has to call startForeground. goForeground does this.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent) else context.startService(intent)
        }
    }
}
