// Stand-in for the GroMore SDK: a full-screen interstitial ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * A full-screen interstitial video. A loaded ad is ready until it is shown; showing it reports c()
 * shown, i() video complete and d() closed.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;
    private boolean ready;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        if (loadFails(callback::c)) {
            return;
        }
        post(() -> {
            ready = true;
            callback.a();
        });
    }

    public boolean isReady() { return ready; }

    public void showAd(Activity activity) {
        ready = false;
        post(() -> listener.c());
        post(() -> listener.i());
        post(() -> listener.d());
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
}
