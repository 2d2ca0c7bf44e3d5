// Stand-in for the GroMore SDK: a splash request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

/**
 * A splash request. The stand-in keeps none of its settings.
 */
public class GMAdSlotSplash {

    public static class Builder {
        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setSplashPreLoad(boolean preload) { return this; }

        public Builder setTimeOut(int millis) { return this; }

        public Builder setSplashButtonType(int type) { return this; }

        public Builder setDownloadType(int type) { return this; }

        public GMAdSlotSplash build() { return new GMAdSlotSplash(); }
    }
}
