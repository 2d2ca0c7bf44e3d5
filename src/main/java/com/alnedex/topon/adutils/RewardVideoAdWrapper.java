/*
 * Loads and shows a rewarded video on demand for a callback fixed at construction. loadAd creates
 * the SDK object on first use, installs a fresh listener and requests an ad; showAd plays it only
 * when ready. Events store the latest ad info in the public adInfo. Load and play failures both
 * reach onAdFailed, while load success and play end are not forwarded. Nothing reloads after a
 * close.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class RewardVideoAdWrapper {

    /**
     * Null until the first loadAd, then reused for every later load.
     */
    public ATRewardVideoAd rewardVideoAd = null;
    private final Activity activity;
    private final String placementId;
    /**
     * Called without null checks, so it must not be null.
     */
    private final adcallback.RewardVideoCallback callback;
    public ATAdInfo adInfo;

    public RewardVideoAdWrapper(Activity activity, String placementId, adcallback.RewardVideoCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    public void loadAd() {
        if (null == rewardVideoAd) {
            rewardVideoAd = new ATRewardVideoAd(activity, this.placementId);
        }

        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                callback.onAdFailed(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                RewardVideoAdWrapper.this.adInfo = adInfo;
                callback.onVideoStart();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                // Only records the ad info; the reward arrives separately through onReward.
                RewardVideoAdWrapper.this.adInfo = adInfo;
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                RewardVideoAdWrapper.this.adInfo = adInfo;
                callback.onAdFailed(adError.getCode(), adError.getDesc());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                RewardVideoAdWrapper.this.adInfo = adInfo;
                // No reload: call loadAd again before the next showAd.
                callback.onAdClosed();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                RewardVideoAdWrapper.this.adInfo = adInfo;
                callback.onAdClicked();
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                RewardVideoAdWrapper.this.adInfo = adInfo;
                callback.onReward(adInfo);
            }
        });
        rewardVideoAd.load();
    }

    public void showAd() {
        // Does nothing when the ad is not loaded or not ready.
        if (rewardVideoAd != null && rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(activity);
        }
    }
}
