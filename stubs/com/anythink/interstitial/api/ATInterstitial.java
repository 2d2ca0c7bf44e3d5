// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

/**
 * A full-screen video ad. show() plays it: show, video start, video end, close.
 */
public class ATInterstitial extends ATFullScreenAd<ATInterstitialListener> {

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void onLoaded(ATInterstitialListener listener) {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onLoadFailed(ATInterstitialListener listener, AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void play(ATAdInfo info) {
        fire(l -> l.onInterstitialAdShow(info));
        fire(l -> l.onInterstitialAdVideoStart(info));
        fire(l -> l.onInterstitialAdVideoEnd(info));
        fire(l -> l.onInterstitialAdClose(info));
    }
}
