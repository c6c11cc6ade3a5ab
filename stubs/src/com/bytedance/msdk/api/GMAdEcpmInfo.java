// Stand-in for the GroMore ad SDK (not served): bidding info of one ad network.
package com.bytedance.msdk.api;

public interface GMAdEcpmInfo {
    int getAdNetworkPlatformId();
    String getAdNetworkRitId();
    int getReqBiddingType();
    String getPreEcpm();
    String getLevelTag();
    String getErrorMsg();
}
