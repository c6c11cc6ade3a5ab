package com.zalratec.vmnovel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import java.io.File
import java.io.FileOutputStream

object SimpleUtils {
    /** Measures and lays the view out at exactly width x height pixels. */
    @JvmStatic
    fun layoutView(v: View, width: Int, height: Int) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    @JvmStatic
    fun loadBitmapFromView(v: View): Bitmap {
        val bitmap = Bitmap.createBitmap(Math.max(v.width, 1), Math.max(v.height, 1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves the bitmap as a JPEG in the app's pictures folder and returns the file path. */
    @JvmStatic
    fun saveBitmapToSdCard(context: Context, bitmap: Bitmap, name: String): String {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "pictures")
        dir.mkdirs()
        val file = File(dir, name + "_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }
}
