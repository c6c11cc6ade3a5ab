/*
 * Reads the text of the first item of the primary clip, turning non-text items into text. It can
 * also place plain text on the clipboard through the application context.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

object ClipboardUtils {
    /** The text of the primary clip, or "" when there is none. */
    @JvmStatic
    fun getNewText(activity: Activity): String {
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returns "" when there is no primary clip or when the clip holds no items.
        val clip = cm.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(activity)?.toString() ?: ""
    }

    @JvmStatic
    fun copyText(text: String?) {
        val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string. "text" is the clip's label, not its content.
        cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }
}
