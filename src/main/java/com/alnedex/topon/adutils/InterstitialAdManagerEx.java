/*
 * Keeps an interstitial for one placement preloaded and shows it on request, reporting to an
 * InterstitialEventCallback. The constructor creates the SDK object with a single listener and
 * starts the first load; each close before release starts the next one. showWithCallback stores
 * the callback, then shows a ready ad or requests another. Events store the latest ad info in
 * adInfo, both load and playback failures go to onAdError, and load success goes to the listener
 * from the constructor. release clears every reference.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InterstitialAdManagerEx {

    public ATInterstitial interstitial = null;
    /**
     * Latest ad info from a show, click, close or video event; null before the first one and after
     * release.
     */
    public ATAdInfo adInfo;

    private Activity activity;
    private String placementId;
    /**
     * Null until showWithCallback, which replaces it on each call; events of a running show go to
     * whichever callback was stored last.
     */
    private adcallback.InterstitialEventCallback callback;
    private adcallback.VideoLoadListener videoLoadListener;

    public InterstitialAdManagerEx(Activity activity, String placementId, adcallback.VideoLoadListener videoLoadListener) {
        this.activity = activity;
        this.placementId = placementId;
        this.videoLoadListener = videoLoadListener;

        interstitial = new ATInterstitial(activity, this.placementId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // videoLoadListener is set at construction, separate from the per-show callback,
                // and cleared by release.
                if (InterstitialAdManagerEx.this.videoLoadListener != null) {
                    InterstitialAdManagerEx.this.videoLoadListener.onVideoLoad();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

                if (callback != null) {
                    // Load failures use the same onAdError as the playback failures reported by
                    // the video-error event below.
                    callback.onAdError(adError.getCode(), adError.getDesc());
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
                InterstitialAdManagerEx.this.adInfo = adInfo;
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                InterstitialAdManagerEx.this.adInfo = adInfo;
                if (callback != null) {
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

                if (callback != null) {
                    callback.onAdError(adError.getCode(), adError.getDesc());
                }
            }
        });
        interstitial.load();
    }


    public boolean isAdReady() {
        // False after release, since release nulls interstitial.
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
     * Precondition: not called after release, when interstitial is null and the load in the else
     * branch uses it. The result is true only if an ad was shown now.
     */
    public boolean showOrLoad() {
        boolean isReady = isAdReady();
        if (isReady) {
            interstitial.show(activity);
        } else {
            // Not ready: starts a load and shows nothing; the caller retries, for example after
            // onVideoLoad.
            interstitial.load();
        }
        return isReady;
    }

    public boolean showWithCallback(adcallback.InterstitialEventCallback callback) {
        // Stored first so this show's events already go to the new callback.
        this.callback = callback;
        return showOrLoad();
    }
}
