/*
 * Keeps an interstitial for one placement preloaded and shows it on request. The constructor
 * creates the SDK object, installs one listener and starts the first load, and each close before
 * release starts the next load. showWithCallback stores the per-show callback, then either shows a
 * ready ad or asks for another load. SDK events record the latest ad info in adInfo and go to
 * whichever callback was stored last, while load success goes to the listener given at
 * construction. release drops every reference.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InterstitialAdManager {

    public ATInterstitial interstitial = null;
    /**
     * Ad info from the latest show, click, close or video event; null until one arrives and again
     * after release.
     */
    public ATAdInfo adInfo;

    private Activity activity;
    private String placementId;
    /**
     * Null until showWithCallback; each call replaces it, so events of a show still running go to
     * the newest callback.
     */
    private adcallback.InterstitialCallback callback;
    private adcallback.VideoLoadListener videoLoadListener;


    public InterstitialAdManager(Activity activity, String placementId, adcallback.VideoLoadListener videoLoadListener) {
        this.activity = activity;
        this.placementId = placementId;
        this.videoLoadListener = videoLoadListener;

        interstitial = new ATInterstitial(activity, this.placementId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // videoLoadListener is set at construction, separate from the per-show callback,
                // and cleared by release.
                if (InterstitialAdManager.this.videoLoadListener != null) {
                    InterstitialAdManager.this.videoLoadListener.onVideoLoad();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A load failure is reported through onVideoError, the same method used for a
                // playback error.
                if (callback != null) {
                    callback.onVideoError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                adInfo = entity;
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                adInfo = entity;
                if (callback != null) {
                    callback.onAdShow();
                }

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                adInfo = entity;
                // Reloads before notifying, so the next ad is already requested when onAdClosed
                // runs. After release there is nothing to reload.
                if (interstitial != null) {
                    interstitial.load();
                }
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                InterstitialAdManager.this.adInfo = adInfo;
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                InterstitialAdManager.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (callback != null) {
                    callback.onVideoError(adError.getCode(), adError.getDesc());
                }
            }
        });
        interstitial.load();
    }


    public boolean isAdReady() {
        // The null check makes a released manager report not ready.
        return interstitial != null && interstitial.isAdReady();
    }

    public void release() {
        activity = null;
        interstitial = null;
        callback = null;
        adInfo = null;
        videoLoadListener = null;
    }

    /**
     * Call only before release: afterwards interstitial is null and the load in the else branch
     * uses it. Returns true only when an ad was shown on this call.
     */
    public boolean showOrLoad() {
        boolean isReady = isAdReady();
        if (isReady) {
            interstitial.show(activity);
        } else {
            // Nothing is shown now; the caller tries again later, for example once onVideoLoad
            // arrives.
            interstitial.load();
        }
        return isReady;
    }

    public boolean showWithCallback(adcallback.InterstitialCallback callback) {
        // Stored before showing so the events of this show already reach the new callback.
        this.callback = callback;
        return showOrLoad();
    }
}
