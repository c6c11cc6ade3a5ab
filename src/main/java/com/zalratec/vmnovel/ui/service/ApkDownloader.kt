/*
 * Streams the APK at the service's URL into a local file in 4096-byte chunks, posts a percentage
 * event after each chunk, and yields the file's absolute path or null. As a Func1 taking no real
 * input, it can serve as a mapping step in an rx chain.
 */
package com.zalratec.vmnovel.ui.service

import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import rx.functions.Func1
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Downloads the upgrade APK, posting progress events, and returns the saved file's path or null on failure.
 */
internal class ApkDownloader : Func1<Void?, String?> {

    private var service: UpgradeService
    internal constructor(service: UpgradeService){
        this.service = service
    }

    /**
     * Errors from creating the file or starting the request happen outside the try, so they
     * propagate out of call instead of becoming null.
     */
    override fun call(t: Void?): String? {
        val destinationFile: File = FileUtils.createAPKFile(service.url)

        val body = BookApi.getInstance().downloadFile(service.url)
        //总大小 长度
        val contentLength:Long = body.contentLength()
        val buffer = ByteArray(4096)

        var input: InputStream? = null
        var output: FileOutputStream? = null

        var count: Long = 0

        try {
            input = body.byteStream()
            output = FileOutputStream(destinationFile)

            while (true) {
                val bytesRead = input?.read(buffer)
                if (bytesRead == -1) {
                    break
                }
                output.write(buffer, 0, bytesRead!!)
                count += bytesRead.toLong()
                // An unknown length (-1 or 0) shows no progress.
                val progress = if (contentLength > 0) (100 * count / contentLength).toInt() else 0

                // Multiplying by 100 before dividing stops integer division from truncating to
                // zero: 8192 of 10000 bytes gives 819200 / 10000 = 81. An event is posted for
                // every chunk, even when the percentage has not changed.
                EventManager.postUpgradeDownloadEvent(UpgradeDownloadEvent(progress))
            }

            output.flush()

            return destinationFile.absolutePath
        } catch (e: Exception) {
            return null
        } finally {
            // a failed close discards the result
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }

            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
    }
}
