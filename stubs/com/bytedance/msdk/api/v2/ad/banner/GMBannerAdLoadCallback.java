// Stand-in for the GroMore SDK: the result of a banner load. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * A banner load's result, by the letters the wrapper implements.
 */
public interface GMBannerAdLoadCallback {
    /** Failed. */
    void a(AdError error);

    /** Loaded: the view is ready. */
    void b();
}
