package com.zalratec.vmnovel;

import com.zalratec.vmnovel.utils.MLog;

/**
 * Only logs. Each tag names the state it reports, and no callback changes download state.
 */
class DownloadStateListener extends com.jeffmony.downloader.c.a_2 {
    final XsApp app;

    DownloadStateListener(XsApp app) {
        this.app = app;
    }

    @Override
    public void a(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadDefault", model.k());
    }

    @Override
    public void b(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadPrepare", model.k());
    }

    @Override
    public void c(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadSpeed", model.u());
    }

    @Override
    public void d(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadSuccess", "onDownloadSuccess");
    }

    @Override
    public void e(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadError", "onDownloadError");
    }

    @Override
    public void f(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadStart", model.k());
    }

    @Override
    public void g(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadPause", "onDownloadPause");
    }

    @Override
    public void h(com.jeffmony.downloader.e.b_2 model) {
        MLog.e("onDownloadPending", model.k());
    }

    @Override
    public void i(com.jeffmony.downloader.e.b_2 model) {
        // This uses the same tag as f, so the two cannot be told apart by tag alone.
        MLog.e("onDownloadStart", model.r());
    }

}
