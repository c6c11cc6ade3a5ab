package com.zalratec.vmnovel.ui.activity.web;

import com.blankj.utilcode.util.S;

class KeyboardHeightListener implements S.a_2 {
    final WebsiteAt activity;

    KeyboardHeightListener(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void a(int height) {
        this.activity.webView.evaluateJavascript("javascript:setKeyBoardHeight(" + height + ")", new EmptyValueCallback(this));
    }
}
