/*
 * Callback for the keyboard height JavaScript call that receives the returned value and discards
 * it.
 */
package com.zalratec.vmnovel.ui.activity.web;

import android.webkit.ValueCallback;

class EmptyValueCallback
        implements ValueCallback<String> {
    final KeyboardHeightListener parent;

    EmptyValueCallback(KeyboardHeightListener parent) {
        this.parent = parent;
    }

    @Override
    public void onReceiveValue(String s) {
    }
}
