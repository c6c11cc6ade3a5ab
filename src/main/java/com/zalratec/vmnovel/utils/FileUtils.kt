/*
 * Helpers around app files and device info. It reads the signing-certificate SHA1 and routes a
 * stream url through the P2P engine. It builds the APK download file and the per-book folder tree
 * (catalogs.json and numbered chapter .txt files under files/book/<id>). It also sizes folders,
 * formats byte counts, and reads or writes text files.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.cdnbye.sdk.P2pEngine
import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat

object FileUtils {
    /** SHA1 of the app's first signing certificate as "AB:CD:..."; "" when it cannot be read. */
    @JvmStatic
    fun getSHA1Signature(context: Context): String {
        return try {
            @Suppress("DEPRECATION")
            val sig = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures!![0]
            // Each digest byte becomes two uppercase hex digits, joined by colons.
            MessageDigest.getInstance("SHA1").digest(sig.toByteArray()).joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            ""
        }
    }

    /** The stream url as served through the P2P engine. */
    @JvmStatic
    fun p2p(url: String): String {
        return P2pEngine.getInstance().parseStreamUrl(url)
    }

    @JvmStatic
    fun openBrowser(context: Activity, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A fresh file in the app's download folder, named after the url's last path segment. */
    @JvmStatic
    fun createAPKFile(url: String): File {
        val app = Utils.getApp()
        // Uses external app storage when it is available and falls back to internal files, under
        // an "apk" folder.
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "apk")
        dir.mkdirs()
        var name = Uri.parse(url).lastPathSegment ?: ""
        // A url ending in "/app-v2.apk?x=1" gives "app-v2.apk". One ending in "/download?id=3", or
        // with no path, gives "upgrade.apk".
        if (!name.endsWith(".apk")) name = "upgrade.apk"
        val file = File(dir, name)
        // Removes a leftover from an earlier download, so the caller starts from an empty file.
        if (file.exists()) file.delete()
        return file
    }

    /** Renders the native ad and returns its view, detached from any earlier parent. */
    @JvmStatic
    fun getExpressAdView(parent: ViewGroup, ad: GMNativeAd): View {
        ad.render()
        // If rendering gives no view, an empty placeholder View is returned instead of null.
        val view = ad.expressView ?: return View(parent.context)
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    @JvmStatic
    fun getFolderSize(path: String): Long {
        // Adds up the lengths of all files under the path, recursively. A missing path sums to 0.
        return File(path).walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    @JvmStatic
    fun getBookDir(bookId: Int): File {
        // Creates files/book/<bookId> if it is missing, so the file paths built on it can be
        // written directly.
        val dir = File(Utils.getApp().filesDir, "book" + File.separator + bookId)
        dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun getCatalogsPath(bookId: Int): String {
        return File(getBookDir(bookId), "catalogs.json").absolutePath
    }

    @JvmStatic
    fun getCatalogsFile(bookId: Int): File {
        return File(getCatalogsPath(bookId))
    }

    @JvmStatic
    fun getChapterFile(bookId: Int, chapter: Int): File {
        return File(getBookDir(bookId), "$chapter.txt")
    }

    @JvmStatic
    fun formatFileSizeToString(size: Long): String {
        // "#.00" always prints two decimals: 1536 gives "1.50KB" and 1048576 gives "1.00MB".
        // Values of 1023 and below are printed as whole bytes, and 0 or less as "0B".
        val df = DecimalFormat("#.00")
        return when {
            size <= 0 -> "0B"
            size < 1024 -> size.toString() + "B"
            size < 1024 * 1024 -> df.format(size / 1024.0) + "KB"
            // 1024 * 1024 * 1024 still fits in an Int. The comparison with the Long size is exact.
            size < 1024 * 1024 * 1024 -> df.format(size / 1048576.0) + "MB"
            else -> df.format(size / 1073741824.0) + "GB"
        }
    }

    @JvmStatic
    fun writeFile(path: String, content: String, append: Boolean) {
        val file = File(path)
        file.parentFile?.mkdirs()
        // Creates missing parent folders first. The text is written as UTF-8, either replacing the
        // file or added at its end.
        if (append) file.appendText(content) else file.writeText(content)
    }

    @JvmStatic
    fun loadStringFromFile(path: String): String {
        // Reads the whole file as UTF-8 and throws if it is missing.
        return File(path).readText()
    }
}
