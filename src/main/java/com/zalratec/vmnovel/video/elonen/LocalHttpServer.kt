/*
 * start creates a NanoHTTPD bound to the loopback address on PORT and keeps it only when it
 * started. stop shuts it down and clears it, so a later start builds a new one. Both methods are
 * synchronized on the object.
 */
package com.zalratec.vmnovel.video.elonen

import com.blankj.utilcode.util.Utils
import com.zalratec.vmnovel.utils.MLog
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/** Serves the app's own downloaded files on http://127.0.0.1:8081/<absolute path>; anything else is 404. */
object LocalHttpServer {
    const val PORT = 8081
    private var server: NanoHTTPD? = null

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val app = Utils.getApp()
        // The trailing separator keeps a sibling such as ".../app2" from matching the root
        // ".../app".
        val roots = listOfNotNull(app.filesDir.parentFile, app.getExternalFilesDir(null)?.parentFile).map { it.canonicalPath + File.separator }
        val s = object : NanoHTTPD("127.0.0.1", PORT) {
            override fun serve(session: IHTTPSession): Response {
                // canonicalFile resolves "..", so a URI such as "/../x" is checked against the
                // place it really points to.
                val file = File("/" + session.uri.trimStart('/')).canonicalFile
                if (!file.isFile || roots.none { file.path.startsWith(it) }) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
                }
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(file.name), FileInputStream(file), file.length())
            }
        }
        try {
            // true runs the server's threads as daemons.
            s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
            server = s
        } catch (e: IOException) {
            MLog.e("LocalHttpServer", e.message)
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }
}
