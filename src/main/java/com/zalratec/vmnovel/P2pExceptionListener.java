/*
 * Receives the four engine exception categories from EngineExceptionListener. Each one logs the
 * exception message prefixed with its category name; nothing is retried or rethrown.
 */
package com.zalratec.vmnovel;

import com.cdnbye.core.p2p.EngineExceptionListener;
import com.cdnbye.core.utils.EngineException;
import com.zalratec.vmnovel.utils.MLog;

class P2pExceptionListener implements EngineExceptionListener {
    final XsApp app;

    P2pExceptionListener(XsApp app) {
        this.app = app;
    }

    @Override
    public void onSignalException(EngineException e) {
        MLog.e("onSignalException " + e.getMessage());
    }

    @Override
    public void onTrackerException(EngineException e) {
        MLog.e("onTrackerException " + e.getMessage());
    }

    @Override
    public void onSchedulerException(EngineException e) {
        MLog.e("onSchedulerException " + e.getMessage());
    }

    @Override
    public void onOtherException(EngineException e) {
        MLog.e("onOtherException " + e.getMessage());
    }
}
