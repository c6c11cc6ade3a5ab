/*
 * Turns text into a QR bitmap with ZXing. The bit matrix is written pixel by pixel into an ARGB
 * array, black for set modules. When a logo is given, it is drawn over the centre.
 */
package com.zalratec.vmnovel.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object EncodingUtils {
    /** A black-on-white QR code of the text, width x height pixels, with the logo (if any) drawn in the middle fifth. */
    @JvmStatic
    fun createQRCode(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        // Uses UTF-8 so non-ASCII text encodes, and a 1-module quiet zone. The error correction
        // level is raised to H when a logo will hide part of the code.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "utf-8", EncodeHintType.MARGIN to 1,
                EncodeHintType.ERROR_CORRECTION to if (logo == null) ErrorCorrectionLevel.M else ErrorCorrectionLevel.H)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // The matrix is read at (x, y) and stored row-major, so pixel (x, y) lands at y *
                // width + x.
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo != null) {
            // A bitmap built from a pixel array is immutable. It is copied as mutable before a
            // Canvas can draw on it.
            val bmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val lw = width / 5
            val lh = height / 5
            // For a 500×500 code the logo is scaled into the 100×100 square from (200, 200) to
            // (300, 300).
            Canvas(bmp).drawBitmap(logo, null, Rect((width - lw) / 2, (height - lh) / 2, (width + lw) / 2, (height + lh) / 2), null)
            return bmp
        }
        return bitmap
    }
}
