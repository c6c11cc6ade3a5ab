package com.zalratec.vmnovel.video.elonen

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.zalratec.vmnovel.utils.MLog
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

/** Serves the app's own downloaded files on http://127.0.0.1:8081/<absolute path> (GET/HEAD, single byte ranges). */
object LocalHttpServer {
    const val PORT = 8081
    private var server: ServerSocket? = null
    private var roots: List<String> = emptyList()

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val app = Utils.getApp()
        roots = listOfNotNull(app.filesDir.parentFile, app.getExternalFilesDir(null)?.parentFile).map { it.canonicalPath + File.separator }
        try {
            val ss = ServerSocket()
            ss.reuseAddress = true
            ss.bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT))
            server = ss
            thread(isDaemon = true, name = "LocalHttpServer") { acceptLoop(ss) }
        } catch (e: IOException) {
            MLog.e("LocalHttpServer", e.message)
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        try {
            server?.close()
        } catch (e: IOException) {
        }
        server = null
    }

    private fun acceptLoop(ss: ServerSocket) {
        while (!ss.isClosed) {
            val socket = try {
                ss.accept()
            } catch (e: IOException) {
                return
            }
            thread(isDaemon = true) {
                try {
                    socket.use { serve(it) }
                } catch (e: IOException) {
                }
            }
        }
    }

    private fun serve(socket: Socket) {
        val input = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.ISO_8859_1))
        val request = (input.readLine() ?: return).split(" ")
        var range: String? = null
        while (true) {
            val line = input.readLine()
            if (line.isNullOrEmpty()) break
            if (line.startsWith("range:", true)) range = line.substring(6).trim()
        }
        val out = socket.getOutputStream()
        if (request.size < 2 || (request[0] != "GET" && request[0] != "HEAD")) return respond(out, "405 Method Not Allowed", "")
        val file = resolve(request[1]) ?: return respond(out, "404 Not Found", "")
        val len = file.length()
        var start = 0L
        var end = len - 1
        var status = "200 OK"
        var extra = ""
        val m = range?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it) }
        if (m != null && (m.groupValues[1].isNotEmpty() || m.groupValues[2].isNotEmpty())) {
            if (m.groupValues[1].isEmpty()) {
                start = Math.max(0L, len - m.groupValues[2].toLong())
            } else {
                start = m.groupValues[1].toLong()
                if (m.groupValues[2].isNotEmpty()) end = Math.min(m.groupValues[2].toLong(), len - 1)
            }
            if (start >= len || start > end) return respond(out, "416 Range Not Satisfiable", "Content-Range: bytes */$len\r\n")
            status = "206 Partial Content"
            extra = "Content-Range: bytes $start-$end/$len\r\n"
        }
        out.write(("HTTP/1.1 $status\r\nContent-Type: ${mime(file.name)}\r\nContent-Length: ${end - start + 1}\r\n" +
                "Accept-Ranges: bytes\r\nConnection: close\r\n$extra\r\n").toByteArray(Charsets.ISO_8859_1))
        if (request[0] == "GET") {
            RandomAccessFile(file, "r").use { raf ->
                raf.seek(start)
                val buf = ByteArray(64 * 1024)
                var left = end - start + 1
                while (left > 0) {
                    val n = raf.read(buf, 0, Math.min(buf.size.toLong(), left).toInt())
                    if (n < 0) break
                    out.write(buf, 0, n)
                    left -= n
                }
            }
        }
        out.flush()
    }

    private fun respond(out: OutputStream, status: String, headers: String) {
        out.write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n$headers\r\n".toByteArray(Charsets.ISO_8859_1))
        out.flush()
    }

    /** The requested file, only if it lies in the app's own internal or external storage. */
    private fun resolve(rawPath: String): File? {
        val path = Uri.decode(rawPath.substringBefore('?'))
        val file = File("/" + path.trimStart('/')).canonicalFile
        return if (file.isFile && roots.any { file.path.startsWith(it) }) file else null
    }

    private fun mime(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "m3u8" -> "application/vnd.apple.mpegurl"
        "ts" -> "video/mp2t"
        "mp4" -> "video/mp4"
        else -> "application/octet-stream"
    }
}
