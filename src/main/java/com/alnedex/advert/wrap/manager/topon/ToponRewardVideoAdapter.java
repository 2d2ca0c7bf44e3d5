/*
 * Wraps an SDK rewarded video with a load-then-show cycle, price reporting and a reward outcome.
 * init stores the activity, placement and load callback and starts loadAd. show plays a ready ad,
 * or else triggers a new load and returns false. isLoading blocks overlapping loads until a
 * failure, a play start, a play failure or release, and each close starts the next load. rewarded
 * tracks whether onReward fired during the current play, so the close handler can report a missing
 * reward.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class ToponRewardVideoAdapter implements adunit.RewardVideoAd {
    private Activity activity;
    private String placementId;
    /**
     * Replaced by each load that passes the isLoading guard. show and release dereference it, so
     * init must run first.
     */
    public ATRewardVideoAd rewardVideoAd;

    private adlistener.FullScreenAdListener listener;
    private adlistener.AdLoadCallback loadListener;

    private boolean isLoading = false;
    /**
     * Reset at each play start and set by onReward. For example, a user who closes at 10 of 30
     * seconds without onReward gets onRewardVerify(false) on close.
     */
    private boolean rewarded = false;

    private double ecpm;

    @Override
    public boolean show(adlistener.FullScreenAdListener listener) {
        this.listener = listener;
        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(activity);
            return true;
        } else {
            loadAd();
            return false;
        }
    }

    @Override
    public double getPrice() {
        return ecpm;
    }

    @Override
    public void init(Activity activity, String placementId, adlistener.AdLoadCallback loadListener) {
        this.activity = activity;
        this.placementId = placementId;
        this.loadListener = loadListener;
        loadAd();
    }

    @Override
    public void loadAd() {
        // Skip while a previous load has not started playing or failed yet
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        rewardVideoAd = new ATRewardVideoAd(activity, placementId);
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // The loaded ad's price comes from the top ad info of checkAdStatus, until a play
                // callback replaces it with that play's eCPM.
                ecpm = rewardVideoAd.checkAdStatus().getATTopAdInfo().getEcpm();
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                isLoading = false;
                // A failed load goes to both listeners: loadListener as a bare failure, and the
                // show listener, if one is set, with the SDK code and description.
                if (loadListener != null) {
                    loadListener.onAdLoadFailed();
                }
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                isLoading = false;
                rewarded = false;
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                isLoading = false;
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    // Closing without onReward reports onRewardVerify(false) before onAdClose, so the
                    // listener hears a reward outcome either way.
                    if (!rewarded) {
                        listener.onRewardVerify(false);
                    }
                    listener.onAdClose();
                }
                // isLoading was cleared at play start, so this call starts a fresh load rather
                // than being skipped.
                loadAd();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                rewarded = true;
                if (listener != null) {
                    listener.onRewardVerify(true);
                }
            }
        });
        rewardVideoAd.load();
    }

    @Override
    public void release() {
        activity = null;
        listener = null;
        // A load still pending would otherwise call back into this released adapter.
        rewardVideoAd.setAdListener(null);
        rewardVideoAd = null;
        // Its load is dropped too, so a later init starts a new one.
        isLoading = false;
    }
}
