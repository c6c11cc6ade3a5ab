/*
 * Keeps one tag-click listener, registered through setOnTagClickListener, on top of FlowLayout.
 * When doSelect runs for a tag, it flips that TagView's checked state.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose tags toggle when tapped and report the tap. */
public class TagFlowLayout extends FlowLayout {
    OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    /**
     * Flips the tag's checked state through TagView.toggle, which also refreshes the tag's
     * drawable state. The position argument is not read here.
     */
    void doSelect(TagView tagView, int position) {
        tagView.toggle();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
