// Stand-in for the GroMore SDK: a reward video ad. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * A reward video. Showing it reports a() shown, b() the reward, g() video complete and c() closed.
 */
public class GMRewardAd extends GMFullScreenAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        load(callback::c, callback::a);
    }

    public void showRewardAd(Activity activity) {
        play(() -> listener.a(), () -> listener.b(new RewardItem(true)), () -> listener.g(), () -> listener.c());
    }
}
