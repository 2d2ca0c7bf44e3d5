// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame a native ad is rendered into.
 */
public class ATNativeAdView extends FrameLayout {

    boolean destroyed;

    public ATNativeAdView(Context context) {
        super(context);
    }

    /** Empties the frame and stops the callbacks of the ads rendered into it. */
    public void destory() {
        destroyed = true;
        removeAllViews();
    }
}
