// Stand-in for the GroMore SDK: a native ad request. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

/**
 * Loads native express ads for one placement; a load fills one ad. destroy() also stops the ad it
 * loaded.
 */
public class GMUnifiedNativeAd extends GMBaseAd {
    private GMNativeAd nativeAd;

    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        if (loadFails(callback::b)) {
            return;
        }
        GMNativeAd ad = new GMNativeAd(activity, adUnitId);
        nativeAd = ad;
        post(() -> callback.a(Collections.singletonList(ad)));
    }

    @Override
    public void destroy() {
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
