/*
 * Loads and shows an interstitial on demand for a callback fixed at construction. loadAd creates
 * the SDK object on first use, installs a fresh listener and requests an ad; show displays it only
 * if ready, so loadAd must come first. Load success and failure are not reported. Click, show,
 * close and video events update adInfo and reach the callback, and nothing reloads after a close.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class InterstitialAdWrapper {
    private final Activity activity;

    private ATInterstitial interstitial = null;
    private final String placementId;
    /**
     * Called without a null check in every forwarded event, so it must not be null.
     */
    private final adcallback.InterstitialCallback callback;
    private ATAdInfo adInfo;

    public InterstitialAdWrapper(Activity activity, String placementId, adcallback.InterstitialCallback callback) {
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public ATInterstitial getInterstitial() {
        return interstitial;
    }

    public boolean isAdReady() {
        return interstitial != null && interstitial.isAdReady();
    }

    public void loadAd() {
        // The SDK object is kept across loads; only the listener is replaced each time.
        if (null == interstitial) {
            interstitial = new ATInterstitial(activity, this.placementId);
        }
        interstitial.setAdListener(new ATInterstitialListener() {

            // The load outcome is not forwarded; callers check isAdReady.
            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                adInfo = entity;
                callback.onAdClicked();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                adInfo = entity;
                callback.onAdShow();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                adInfo = entity;
                // No reload here: call loadAd again before the next show.
                callback.onAdClosed();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                InterstitialAdWrapper.this.adInfo = adInfo;
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                InterstitialAdWrapper.this.adInfo = adInfo;
                callback.onVideoComplete();
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                callback.onVideoError(adError.getCode(), adError.getDesc());
            }
        });
        interstitial.load();
    }


    /**
     * Does nothing when no ad is loaded or ready yet.
     */
    public void show() {
        if (interstitial != null && interstitial.isAdReady()) {
            interstitial.show(activity);
        }
    }
}
