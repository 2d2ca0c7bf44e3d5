/*
 * Implements AdProvider by building one wrapper per ad type and initialising it before returning
 * it. The banner and splash wrappers only store their arguments at creation. The native, rewarded
 * and full-screen wrappers start loading an ad at once, so creating one of them already issues an
 * ad request.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import adunit.BannerAd;
import adunit.InterstitialAd2;
import adunit.InterstitialAd;
import adunit.RewardVideoAd;
import adunit.SplashAd;
import adlistener.AdLoadCallback;
import adprovider.AdProvider;

public class YlhAdFactory implements AdProvider {

    @Override
    public SplashAd createSplashAd(Activity activity, String adId) {
        SplashAd adWrapper=new SplashAdWrapper();
        adWrapper.init(activity,adId);
        return adWrapper;
    }

    @Override
    public InterstitialAd createInterstitialAd(Activity activity, String adId) {
        // Interstitial ads here are served through native express views, while createFullScreenAd
        // returns the SDK's interstitial type.
        InterstitialAd adWrapper=new NativeAdWrapper();
        adWrapper.init(activity,adId);
        return adWrapper;
    }

    @Override
    public BannerAd createBannerAd(Activity activity, String adId) {
        BannerAd adWrapper=new BannerAdWrapper();
        adWrapper.init(activity,adId);
        return adWrapper;
    }

    @Override
    public RewardVideoAd createRewardVideoAd(Activity activity, String adId, AdLoadCallback loadCallback) {
        RewardVideoAd adWrapper=new RewardVideoAdWrapper();
        adWrapper.init(activity,adId,loadCallback);
        return adWrapper;
    }

    @Override
    public InterstitialAd2 createFullScreenAd(Activity activity, String adId, AdLoadCallback loadCallback) {
        InterstitialAd2 adWrapper=new InterstitialAdWrapper();
        // The load callback is stored before the first load begins, so its onAdLoaded or
        // onAdLoadFailed result reaches the caller.
        adWrapper.init(activity,adId,loadCallback);
        return adWrapper;
    }

}
