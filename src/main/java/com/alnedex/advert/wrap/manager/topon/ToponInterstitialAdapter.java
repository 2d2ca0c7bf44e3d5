/*
 * Wraps an SDK full-screen interstitial with a load-then-show cycle and price reporting. init
 * stores the activity, placement and load callback and calls loadAd, which builds a new
 * ATInterstitial and listener unless isLoading blocks it. show plays a ready ad, or else triggers
 * another load and returns false. loadListener hears load results, and the FullScreenAdListener
 * from the latest show hears display events. ecpm is refreshed by each callback that carries ad
 * info.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class ToponInterstitialAdapter implements adunit.InterstitialAd2 {
    private Activity activity;
    private String placementId;
    /**
     * Replaced on every load that passes the isLoading guard. show and release dereference it, so
     * init must come first.
     */
    public ATInterstitial interstitialAd = null;

    private adlistener.FullScreenAdListener listener;
    private adlistener.AdLoadCallback loadListener;
    /**
     * Set when a load starts and cleared only by a load failure, a show, a video error or release.
     * A successful load leaves it set, so loadAd calls between load and show do nothing and the
     * ready ad is kept.
     */
    private boolean isLoading;
    /**
     * Price of the current ad as read from the SDK. It is 0 until a load succeeds or a callback
     * supplies ad info.
     */
    private double ecpm;

    @Override
    public boolean show(adlistener.FullScreenAdListener listener) {
        this.listener = listener;
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(activity);
            return true;
        } else {
            // A not-ready ad starts a new load unless one is pending, and false tells the caller
            // nothing was shown.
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
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        interstitialAd = new ATInterstitial(activity, placementId);
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                ecpm = interstitialAd.checkAdStatus().getATTopAdInfo().getEcpm();
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadFailed();
                }
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                isLoading = false;
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onAdClose();
                }
                // 预加载下一个广告
                loadAd();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                ecpm = atAdInfo.getEcpm();
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                ecpm = atAdInfo.getEcpm();
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                isLoading = false;
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }
        });
        interstitialAd.load();
    }

    @Override
    public void release() {
        activity = null;
        listener = null;
        // A load still pending would otherwise call back into this released adapter.
        interstitialAd.setAdListener(null);
        interstitialAd = null;
        // Its load is dropped too, so a later init starts a new one.
        isLoading = false;
    }
}
