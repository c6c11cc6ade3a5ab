/*
 * Draws a round skip button with three layers: a translucent dark disc, a white ring arc that
 * grows clockwise from the top as progress rises, and centred text. setProgress stores the
 * fraction and asks for a redraw, and onDraw derives every size from the view's width.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The splash countdown: a ring that fills with the progress, around the word "跳过". */
class SkipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    /** fraction runs from 0 to 1 */
    fun setProgress(fraction: Float) {
        // Out-of-range input is clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        progress = fraction.coerceIn(0f, 1f)
        // postInvalidate rather than invalidate, so a timer off the main thread may call this.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With a 120px width the stroke is 10px and the oval is inset 10px, so half of the centred
        // stroke stays inside the view.
        val stroke = width / 12f
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.style = Paint.Style.FILL
        paint.color = 0x99000000.toInt()
        canvas.drawOval(oval, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.WHITE
        // -90 degrees starts at twelve o'clock, so progress 0.25 sweeps a 90 degree quarter.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = width / 4f
        paint.textAlign = Paint.Align.CENTER
        // The baseline sits a third of the text size below centre, which roughly centres the
        // glyphs vertically.
        canvas.drawText("跳过", width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}
