/*
 * Keeps a rewarded video for one placement preloaded and shows it on request. The constructor
 * creates the SDK object, installs one listener and starts the first load, and each close before
 * release starts the next. showWithCallback stores the callback, then shows a ready ad or starts a
 * load. The loading flag keeps showOrLoad from stacking its own requests. The rewarded flag
 * records whether the current ad granted a reward, so a close without one ends in onReward(null).
 * release clears every reference.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class RewardVideoLoader {

    public ATRewardVideoAd rewardVideoAd;
    public ATAdInfo adInfo;

    private adcallback.RewardVideoCallback callback;
    private adcallback.VideoLoadListener videoLoadListener;

    private Activity activity;
    private String placementId;
    /**
     * Cleared by each successful load, set by onReward and read on close.
     */
    private boolean rewarded = false;
    /**
     * Set only by showOrLoad; cleared on load success, load failure or play failure.
     */
    private boolean loading = false;

    public RewardVideoLoader(Activity activity, String placementId, adcallback.VideoLoadListener videoLoadListener) {
        this.activity = activity;
        this.placementId = placementId;
        this.videoLoadListener = videoLoadListener;

        rewardVideoAd = new ATRewardVideoAd(activity, this.placementId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // A freshly loaded ad starts out unrewarded.
                rewarded = false;
                loading = false;
                if (RewardVideoLoader.this.videoLoadListener != null) {
                    RewardVideoLoader.this.videoLoadListener.onVideoLoad();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                loading = false;
                if (callback != null) {
                    callback.onAdFailed(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                RewardVideoLoader.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onVideoStart();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                RewardVideoLoader.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onVideoComplete(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                loading = false;
                RewardVideoLoader.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onAdFailed(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                RewardVideoLoader.this.adInfo = adInfo;
                // Reloads right away so the next show has an ad ready. This load does not set
                // loading, and after release there is nothing to reload.
                if (rewardVideoAd != null) {
                    rewardVideoAd.load();
                }
                // onAdClosed always comes first, before the onReward(null) of an unrewarded close.
                if (callback != null) {
                    callback.onAdClosed();
                }
                // Closed without a reward: report it with a null ad info
                if (!rewarded) {
                    if (callback != null) {
                        callback.onReward(null);
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                RewardVideoLoader.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                // Set before forwarding, so the close that follows skips onReward(null).
                rewarded = true;
                RewardVideoLoader.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onReward(adInfo);
                }
            }
        });
        rewardVideoAd.load();
    }

    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isAdReady();
    }

    public void release() {
        activity = null;
        rewardVideoAd = null;
        callback = null;
        adInfo = null;
        videoLoadListener=null;
    }

    /**
     * Call only before release: afterwards rewardVideoAd is null and the load below uses it.
     * Returns true only when an ad was shown on this call.
     */
    public boolean showOrLoad() {
        boolean isReady = isAdReady();
        if (isReady) {
            rewardVideoAd.show(activity);
        } else {
            // Example: two calls while nothing is ready. The first sets loading and loads, and the
            // second does nothing until a load result clears the flag. Loads from the constructor
            // or a close leave the flag false, so a call made while one of those is pending still
            // sends a request.
            if(!loading){
                loading = true;
                rewardVideoAd.load();
            }
        }
        return isReady;
    }

    public boolean showWithCallback(adcallback.RewardVideoCallback callback) {
        // Stored before showing so this show's events reach the new callback.
        this.callback = callback;
        return showOrLoad();
    }

}
