/*
 * WebView client that keeps navigation inside the same WebView, launches a view intent for .apk
 * links, and schedules a title check after each page finishes loading.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlWebViewClient extends WebViewClient {
    final WebsiteAt activity;
    UrlWebViewClient(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Posted with a 500 ms delay on the title view, so the check runs later on the UI thread.
        activity.titleView.postDelayed(new TitleCheckRunnable(this, view), 500);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link is loaded in this WebView, and returning true tells the WebView that the app
        // has handled the navigation itself.
        view.loadUrl(url);
        // When externalDownload is off, .apk links are also handed to an ACTION_VIEW intent; any
        // exception, such as no app being able to handle it, is swallowed.
        if (url.endsWith(".apk") && !WebsiteAt.externalDownload)
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        return true;
    }
}
