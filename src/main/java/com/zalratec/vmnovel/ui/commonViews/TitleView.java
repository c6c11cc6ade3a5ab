/*
 * Builds a fixed title bar in code from three children of a FrameLayout: a back icon pinned to the
 * start, a single-line centred title, and a close text pinned to the end. The two side children
 * are square-width 48 dp columns. The title's side margins equal that width, so long titles
 * ellipsize before reaching them. Taps on the two side children are forwarded to whichever
 * listener was set last, if any.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A title bar: back arrow on the left, the title in the middle, a close button on the right. */
public class TitleView extends FrameLayout {
    private final TextView titleText;
    private OnClickLeftListener leftListener;
    private OnClickRightListener rightListener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Width, in pixels, of each side column. The title margins use the same width so the title
        // never overlaps the side columns.
        int side = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView back = new ImageView(context);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.parseColor("#333333"));
        back.setScaleType(ImageView.ScaleType.CENTER);
        // The listener is read when the tap happens, not when the view is built. A listener set
        // later still receives taps, and without one the tap does nothing.
        back.setOnClickListener(v -> { if (leftListener != null) leftListener.onClick(); });
        addView(back, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.START));
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(17);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Keeps the centred title clear of both 48 dp columns. Together with single-line mode and
        // an END ellipsis, text that is too long is cut with "…" instead of running under the
        // buttons.
        titleParams.leftMargin = titleParams.rightMargin = side;
        addView(titleText, titleParams);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.parseColor("#333333"));
        close.setGravity(Gravity.CENTER);
        // Same late lookup as the back icon. With no right listener the close tap is ignored.
        close.setOnClickListener(v -> { if (rightListener != null) rightListener.onClick(); });
        addView(close, new LayoutParams(side, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setOnClickLeftListener(OnClickLeftListener listener) {
        leftListener = listener;
    }

    public void setOnClickRightListener(OnClickRightListener listener) {
        rightListener = listener;
    }

    public interface OnClickLeftListener {
        void onClick();
    }

    public interface OnClickRightListener {
        void onClick();
    }
}
