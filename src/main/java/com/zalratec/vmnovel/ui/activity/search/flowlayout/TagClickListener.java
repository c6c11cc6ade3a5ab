/*
 * Click handler bound to one tag view and its position: it first asks the layout to update the
 * selection, then passes the click to the layout's tag click callback, if one is set.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final TagFlowLayout layout;
    final TagView tagView;
    final int position;

    TagClickListener(TagFlowLayout layout, TagView tagView, int position) {
        this.layout = layout;
        this.tagView = tagView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Runs before the outside callback, so that callback fires after doSelect.
        this.layout.doSelect(this.tagView, this.position);
        if (this.layout.tagClickListener != null) {
            this.layout.tagClickListener.onTagClick(this.tagView, this.position, this.layout);
        }
    }
}
