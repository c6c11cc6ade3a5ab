// Stand-in for the Pangle (CSJ) ad SDK (not served): a feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
