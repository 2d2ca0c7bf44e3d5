// Stand-in for the GroMore SDK: the events of a full-screen ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * A full-screen interstitial's events, by the letters the wrapper implements.
 */
public interface GMInterstitialFullAdListener {
    /** Not reported by the stand-in. */
    void a();

    /** Not reported by the stand-in. */
    void b();

    /** Shown. */
    void c();

    /** Closed. */
    void d();

    /** Clicked. */
    void e();

    /** Failed to show. */
    void f(AdError error);

    /** A reward was earned; not reported by the stand-in, whose full-screen ads give none. */
    void g(RewardItem rewardItem);

    /** Not reported by the stand-in. */
    void h();

    /** The video played to its end. */
    void i();

    /** The video failed; not reported by the stand-in. */
    void j();
}
