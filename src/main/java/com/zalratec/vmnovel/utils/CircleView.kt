/*
 * An AppCompatImageView that clips its own drawing to a circle centred in the view. The path is
 * rebuilt on every draw, so it follows size changes.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView clipped to the largest centred circle. */
class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatImageView(context, attrs, defStyle) {
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // The radius is half the shorter side. A 200×100 view gets a circle of radius 50 centred
        // at (100, 50), and the corners are cut away.
        clip.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring the canvas keeps the clip from affecting anything drawn after this view.
        canvas.restore()
    }
}
