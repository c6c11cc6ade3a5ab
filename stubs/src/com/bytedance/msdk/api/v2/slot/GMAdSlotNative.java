// Stand-in for the GroMore ad SDK (not served): a native (feed) slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {
    private int adCount = 1;

    public int getAdCount() { return adCount; }

    public static class Builder {
        private final GMAdSlotNative slot = new GMAdSlotNative();
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public GMAdSlotNative build() { return slot; }
    }
}
