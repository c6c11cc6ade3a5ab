/*
 * WebView download hook that passes each download URL to FunUtils.downLoadApk with the stored
 * context; the user agent, content disposition, MIME type and content length are not passed on.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.content.Context;
import android.webkit.DownloadListener;

import com.zalratec.vmnovel.utils.FunUtils;

class ApkDownloadListener
        implements DownloadListener {

    final Context context;
    final WebsiteAt activity;
    ApkDownloadListener(WebsiteAt activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        FunUtils.INSTANCE.downLoadApk(this.context, downloadUrl);
    }
}
