// Stand-in for the CDNBye P2P SDK (not served): engine settings.
package com.cdnbye.core.p2p;

public class P2pConfig {
    public static class Builder {
        public P2pConfig build() { return new P2pConfig(); }
    }
}
