package com.zalratec.vmnovel;

import com.zalratec.vmnovel.utils.FunUtils;

import java.util.List;

class DownloadListListener implements com.jeffmony.downloader.c.b_2 {
    final XsApp app;

    DownloadListListener(XsApp app) {
        this.app = app;
    }

    @Override
    public void a(List<com.jeffmony.downloader.e.b_2> items) {
        // Replaces the shared list rather than appending to it. Items for which H() is true are
        // also passed on.
        FunUtils.INSTANCE.getItems().clear();
        for (com.jeffmony.downloader.e.b_2 item : items) {
            FunUtils.INSTANCE.getItems().add(item);
            if (item.H()) {
                com.jeffmony.downloader.l.d().b(item);
            }
        }
    }
}
