// Stand-in for the GroMore SDK: the result of a full-screen ad load. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

/**
 * A full-screen interstitial load's result, by the letters the wrapper implements.
 */
public interface GMInterstitialFullAdLoadCallback {
    /** Loaded: the ad is ready. */
    void a();

    /** Not reported by the stand-in. */
    void b();

    /** Failed. */
    void c(AdError error);
}
