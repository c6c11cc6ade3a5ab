// Stand-in for the GroMore ad SDK (not served): a banner slot.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    public static class Builder {
        public GMAdSlotBanner build() { return new GMAdSlotBanner(); }
    }
}
