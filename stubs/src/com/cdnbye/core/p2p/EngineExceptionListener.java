// Stand-in for the CDNBye P2P SDK (not served): engine error callbacks.
package com.cdnbye.core.p2p;

import com.cdnbye.core.utils.EngineException;

public interface EngineExceptionListener {
    void onSignalException(EngineException e);
    void onTrackerException(EngineException e);
    void onSchedulerException(EngineException e);
    void onOtherException(EngineException e);
}
