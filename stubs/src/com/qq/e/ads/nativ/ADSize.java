// Stand-in for the GDT (Youlianghui) ad SDK (not served): an ad size.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
