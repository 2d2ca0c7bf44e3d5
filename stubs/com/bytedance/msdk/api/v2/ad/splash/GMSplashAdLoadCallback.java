// Stand-in for the GroMore SDK: the result of a splash load. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

/**
 * A splash load's result, by the letters the wrapper implements.
 */
public interface GMSplashAdLoadCallback {
    /** Timed out; not reported by the stand-in, whose loads answer at once. */
    void a();

    /** Failed. */
    void b(AdError error);

    /** Loaded: showAd may be called. */
    void c();
}
