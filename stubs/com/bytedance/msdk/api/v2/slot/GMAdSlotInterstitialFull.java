// Stand-in for the GroMore SDK: a full-screen interstitial request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

/**
 * A full-screen interstitial request. The stand-in keeps none of its settings.
 */
public class GMAdSlotInterstitialFull {

    public static class Builder {
        public Builder setGMAdSlotGDTOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(); }
    }
}
