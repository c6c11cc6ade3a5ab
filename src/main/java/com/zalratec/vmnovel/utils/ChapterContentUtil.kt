package com.zalratec.vmnovel.utils

import android.util.Base64

/** Response codec: Base64 of the UTF-8 JSON bytes, each XORed with the key's UTF-8 bytes taken cyclically. */
object ChapterContentUtil {

    @JvmStatic
    fun decode(content: String?, key: String): String {
        if (content == null) return ""
        val bytes = Base64.decode(content, Base64.DEFAULT)
        val k = key.toByteArray(Charsets.UTF_8)
        for (i in bytes.indices) {
            bytes[i] = (bytes[i].toInt() xor k[i % k.size].toInt()).toByte()
        }
        return String(bytes, Charsets.UTF_8)
    }
}
