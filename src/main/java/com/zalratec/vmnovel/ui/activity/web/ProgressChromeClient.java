/*
 * Chrome client that drives the activity's progress bar from the WebView's load progress: it is
 * hidden at 100 and otherwise made visible and set to the current value.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient
        extends WebChromeClient {
    final WebsiteAt activity;

    ProgressChromeClient(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Returns early at 100, so setProgress is skipped; the next load that reports less than
        // 100 shows the bar again through the check below.
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        if (this.activity.progressBar.getVisibility() == View.GONE) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        this.activity.progressBar.setProgress(newProgress);
    }
}
