/*
 * Handler for the title bar's left button: it steps back through the WebView history when there is
 * any, and otherwise finishes the activity.
 */
package com.zalratec.vmnovel.ui.activity.web;

import com.zalratec.vmnovel.ui.commonViews.TitleView;

class BackClickListener
        implements TitleView.OnClickLeftListener {
    final WebsiteAt activity;

    BackClickListener(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
            return;
        }
        this.activity.finish();
    }
}
