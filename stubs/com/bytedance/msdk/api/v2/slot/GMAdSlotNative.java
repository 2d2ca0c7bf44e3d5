// Stand-in for the GroMore SDK: a native ad request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

/**
 * A native ad request. The stand-in keeps none of its settings and fills one ad.
 */
public class GMAdSlotNative {

    public static class Builder {
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) { return this; }

        public Builder setAdmobNativeAdOptions(GMAdOptionUtil.Option options) { return this; }

        public Builder setAdStyleType(int type) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setAdCount(int count) { return this; }

        public GMAdSlotNative build() { return new GMAdSlotNative(); }
    }
}
