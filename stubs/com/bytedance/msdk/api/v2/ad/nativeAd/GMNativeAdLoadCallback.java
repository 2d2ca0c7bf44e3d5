// Stand-in for the GroMore SDK: the result of a native ad load. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

/**
 * A native ad load's result, by the letters the wrapper implements.
 */
public interface GMNativeAdLoadCallback {
    /** Loaded: the ads, each still to render. */
    void a(List<GMNativeAd> ads);

    /** Failed. */
    void b(AdError error);
}
