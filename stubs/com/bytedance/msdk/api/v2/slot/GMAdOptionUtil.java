// Stand-in for the GroMore SDK: options for other ad networks. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.slot;

/**
 * Hands out the options for other ad networks. The stand-in serves no other network, so an option
 * holds nothing.
 */
public final class GMAdOptionUtil {

    private GMAdOptionUtil() {
    }

    public static Option.Builder getGMAdSlotGDTOption() { return new Option.Builder(); }

    public static Option.Builder getGMAdSlotBaiduOption() { return new Option.Builder(); }

    public static Option getAdmobNativeAdOptions() { return new Option(); }

    /** One network's options. */
    public static final class Option {
        public static final class Builder {
            public Option build() { return new Option(); }
        }
    }
}
