// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Loads a native ad. The listener hears the result later, on the main looper; getNativeAd() then
 * hands out the loaded ad.
 */
public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Size hints for the request; the stand-in's ad fits any size, so it needs none. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        AdError error = ATSDK.loadError(placementId);
        ATSDK.post(() -> {
            if (error != null) {
                listener.onNativeAdLoadFail(error);
            } else {
                nativeAd = new NativeAd(placementId, new ATAdInfo(ATSDK.ecpm));
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, or null while none has loaded. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
