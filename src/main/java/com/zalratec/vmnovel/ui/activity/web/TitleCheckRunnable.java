/*
 * Runnable posted after a page finishes loading; it reads the WebView's current title and tests
 * whether it is empty.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.text.TextUtils;
import android.webkit.WebView;

class TitleCheckRunnable
        implements Runnable {
    final UrlWebViewClient client;
    final WebView view;

    TitleCheckRunnable(UrlWebViewClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    public void run() {
        TextUtils.isEmpty(this.view.getTitle());
    }
}
