// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.nativ;

/**
 * The size asked for a native express ad; the stand-in's views ignore it.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
