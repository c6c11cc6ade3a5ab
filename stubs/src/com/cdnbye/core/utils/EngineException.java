// Stand-in for the CDNBye P2P SDK (not served): an engine error.
package com.cdnbye.core.utils;

public class EngineException extends Exception {
    public EngineException(String message) {
        super(message);
    }
}
