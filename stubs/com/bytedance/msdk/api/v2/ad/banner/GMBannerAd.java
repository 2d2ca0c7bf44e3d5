// Stand-in for the GroMore SDK: a banner ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * A banner. Its view reports a() once it is on screen and then refreshes (e()) every refresh time
 * of the slot; a click on it reports b().
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        if (loadFails(callback::a)) {
            return;
        }
        post(() -> {
            bannerView = adView(() -> {
                listener.a();
                refreshAfter(slot.getRefreshTime());
            }, () -> listener.b());
            callback.b();
        });
    }

    public View getBannerView() { return bannerView; }

    private void refreshAfter(int seconds) {
        if (seconds > 0) {
            postDelayed(() -> {
                listener.e();
                refreshAfter(seconds);
            }, seconds * 1000L);
        }
    }
}
