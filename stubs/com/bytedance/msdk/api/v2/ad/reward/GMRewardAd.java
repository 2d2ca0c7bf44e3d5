// Stand-in for the GroMore SDK: a reward video ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * A reward video. A loaded ad is ready until it is shown; showing it reports a() shown, b() the
 * reward, g() video complete and c() closed.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;
    private boolean ready;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        if (loadFails(callback::c)) {
            return;
        }
        post(() -> {
            ready = true;
            callback.a();
        });
    }

    public boolean isReady() { return ready; }

    public void showRewardAd(Activity activity) {
        ready = false;
        post(() -> listener.a());
        post(() -> listener.b(new RewardItem(true)));
        post(() -> listener.g());
        post(() -> listener.c());
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
}
