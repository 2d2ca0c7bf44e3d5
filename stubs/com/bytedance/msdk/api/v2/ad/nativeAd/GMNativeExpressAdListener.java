// Stand-in for the GroMore SDK: the events of a native express ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

/**
 * A native express ad's events, by the letters the wrapper implements.
 */
public interface GMNativeExpressAdListener {
    /** Shown. */
    void a();

    /** Closed; not reported by the stand-in, whose view has no close button. */
    void b();

    /** Failed to render; not reported by the stand-in. */
    void c(View view, String msg, int code);

    /** Rendered: the express view is ready, with its width and height as layout sizes. */
    void d(float width, float height);
}
