/*
 * Handler for the title bar's right button that finishes the web activity at once, whatever the
 * WebView history holds.
 */
package com.zalratec.vmnovel.ui.activity.web;

import com.zalratec.vmnovel.ui.commonViews.TitleView;

class CloseClickListener
        implements TitleView.OnClickRightListener {
    final WebsiteAt activity;

    CloseClickListener(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.finish();
    }
}
