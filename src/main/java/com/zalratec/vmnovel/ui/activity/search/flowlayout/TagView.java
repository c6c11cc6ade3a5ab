/*
 * Wraps a single tag in a FrameLayout and keeps whether it is checked. setChecked stores the flag
 * and asks the view to refresh its drawable state; toggle flips the flag through that same path.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/** Holds one tag's view and its checked state. */
public class TagView extends FrameLayout implements Checkable {
    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Every change to the flag, including one made through toggle, asks the view to recompute
        // its drawable state.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
