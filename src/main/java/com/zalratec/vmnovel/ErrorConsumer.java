/*
 * An RxJava Consumer<Throwable> that logs only the throwable's message after a fixed prefix; a
 * null message prints as "null".
 */
package com.zalratec.vmnovel;

import com.zalratec.vmnovel.utils.MLog;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final XsApp app;

    ErrorConsumer(XsApp app) {
        this.app = app;
    }

    @Override
    public void accept(Throwable throwable) {
        MLog.e("============>>>> " + throwable.getMessage());
    }
}
