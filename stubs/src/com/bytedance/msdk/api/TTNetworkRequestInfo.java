// Stand-in for the GroMore ad SDK (not served): custom network info for splash loads.
package com.bytedance.msdk.api;

public abstract class TTNetworkRequestInfo {
}
