/*
 * Gives TagsLayout a class in the search package, adding only the constructor used for XML
 * inflation.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.zalratec.vmnovel.ui.commonViews.TagsLayout;

/** A wrapping row of tags. */
public class FlowLayout extends TagsLayout {
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
