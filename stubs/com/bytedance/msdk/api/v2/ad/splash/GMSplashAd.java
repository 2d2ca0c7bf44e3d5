// Stand-in for the GroMore SDK: a splash ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * A splash. Once its view is on screen it reports a() and then ends, as a skipped splash does:
 * c(), then e(). A click on it reports b().
 */
public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        if (loadFails(callback::b)) {
            return;
        }
        post(callback::c);
    }

    public void showAd(ViewGroup container) {
        container.addView(adView(() -> {
            listener.a();
            post(() -> listener.c());
            post(() -> listener.e());
        }, () -> listener.b()));
    }
}
