/*
 * Small stateless helpers for pixel sizes and view placement, callable from Java as static
 * methods.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 is 8.25
        // and gives 8, while 3.1dp is 8.525, plus 0.5 is 9.025, and gives 9.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** The view's height, measured unconstrained when it has not been laid out yet. */
    @JvmStatic
    fun getHeight(view: View): Int {
        if (view.height > 0) return view.height
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /**
     * A null view, or one whose parent is not a ViewGroup, is left alone.
     */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
