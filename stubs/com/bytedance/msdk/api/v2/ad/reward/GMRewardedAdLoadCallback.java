// Stand-in for the GroMore SDK: the result of a reward video load. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

/**
 * A reward video load's result, by the letters the wrapper implements.
 */
public interface GMRewardedAdLoadCallback {
    /** Loaded: the ad is ready. */
    void a();

    /** Not reported by the stand-in. */
    void b();

    /** Failed. */
    void c(AdError error);
}
