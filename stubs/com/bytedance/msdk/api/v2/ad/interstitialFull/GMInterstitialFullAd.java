// Stand-in for the GroMore SDK: a full-screen interstitial ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * A full-screen interstitial video. Showing it reports c() shown, i() video complete and d() closed.
 */
public class GMInterstitialFullAd extends GMFullScreenAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        load(callback::c, callback::a);
    }

    public void showAd(Activity activity) {
        play(() -> listener.c(), () -> listener.i(), () -> listener.d());
    }
}
