/*
 * Measures and places children in rows. A row ends once the next child, margins included, would
 * pass the width available inside the padding. onMeasure and onLayout run the same wrapping walk,
 * with a fixed gap between items and between rows. onLayout reuses the sizes that onMeasure stored
 * on each child. The LayoutParams overrides make every child carry MarginLayoutParams, so both
 * walks can read margins.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children left to right and wraps to a new line when the width is used up. */
public class TagsLayout extends ViewGroup {
    /**
     * A density-independent 10 dp, turned into pixels once. On a screen with density 3 it is 30
     * px, used both across a row and between rows.
     */
    private final int gap;

    public TagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit to wrap against, so measuring keeps every
        // child on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child starts a new row only if the row already holds something (x > 0). A child
            // wider than the whole row therefore sits alone on its own row instead of wrapping
            // forever. With maxWidth 300, gap 30 and children 120 wide: the first leaves x at 150,
            // the second ends at 270 ≤ 300 and leaves x at 300, and the third needs 420 > 300, so
            // it wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                y += lineHeight + gap;
                x = 0;
                lineHeight = 0;
            }
            // x always carries a trailing gap after the last child. widest subtracts it, so the
            // reported width stops at the real right edge: 270 in the example above, not 300.
            x += w + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        // resolveSize honours EXACTLY and AT_MOST specs. The content width is used only as far as
        // the parent allows.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wrapping here is measured against the real assigned width, right padding excluded.
        // Layout wraps even when measuring was done unbounded.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Mirrors the measuring rule, with x counted from the left padding instead of 0. A
            // lone oversized child stays on its row.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += lineHeight + gap;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            // The child is placed inside its margins at the size it was measured to. The margins
            // only move its position.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes the ViewGroup convert them through
        // generateLayoutParams(LayoutParams). The MarginLayoutParams casts in onMeasure and
        // onLayout rely on this.
        return p instanceof MarginLayoutParams;
    }
}
