// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.nativead.api;

import android.view.View;

/**
 * The app's part in showing a native ad: it makes the ad's view and fills it with the ad.
 */
public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(View view, NativeAd ad);
}
