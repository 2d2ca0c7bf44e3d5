// Stand-in for the GroMore SDK: the events of a banner. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/**
 * A banner's events, by the letters the wrapper implements.
 */
public interface GMBannerAdListener {
    /** Shown. */
    void a();

    /** Clicked. */
    void b();

    /** Not reported by the stand-in. */
    void c();

    /** Closed. */
    void d();

    /** Refreshed. */
    void e();

    /** Failed to show. */
    void f(AdError error);
}
