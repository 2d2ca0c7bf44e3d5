// Stand-in for the GroMore SDK: the events of a splash. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

/**
 * A splash's events, by the letters the wrapper implements.
 */
public interface GMSplashAdListener {
    /** Shown. */
    void a();

    /** Clicked. */
    void b();

    /** Closed before its time ran out. */
    void c();

    /** Failed to show. */
    void d(AdError error);

    /** Finished. */
    void e();
}
