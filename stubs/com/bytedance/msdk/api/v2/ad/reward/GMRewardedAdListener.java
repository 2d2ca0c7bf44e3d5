// Stand-in for the GroMore SDK: the events of a reward video. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * A reward video's events, by the letters the wrapper implements.
 */
public interface GMRewardedAdListener {
    /** Shown. */
    void a();

    /** The reward was earned. */
    void b(RewardItem rewardItem);

    /** Closed. */
    void c();

    /** Clicked. */
    void d();

    /** Failed to show. */
    void e(AdError error);

    /** Not reported by the stand-in. */
    void f();

    /** The video played to its end. */
    void g();

    /** The video failed; not reported by the stand-in. */
    void h();
}
