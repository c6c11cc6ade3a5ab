/*
 * Soft-keyboard listener that passes each new keyboard height into the page by calling the page's
 * setKeyBoardHeight JavaScript function.
 */
package com.zalratec.vmnovel.ui.activity.web;

import com.blankj.utilcode.util.KeyboardUtils;

class KeyboardHeightListener implements KeyboardUtils.OnSoftInputChangedListener {
    final WebsiteAt activity;

    KeyboardHeightListener(WebsiteAt activity) {
        this.activity = activity;
    }

    @Override
    public void onSoftInputChanged(int height) {
        // The height is concatenated as a number, so 300 produces the call setKeyBoardHeight(300).
        this.activity.webView.evaluateJavascript("javascript:setKeyBoardHeight(" + height + ")", new EmptyValueCallback(this));
    }
}
