/*
 * Implements AdProvider by building the matching wrapper from this package for each ad kind,
 * calling its init with the activity and slot id, plus the load callback where one is taken, and
 * returning it. Interstitial requests get a NativeAdWrapper, while full-screen requests get an
 * InterstitialAdWrapper.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;

import adunit.BannerAd;
import adunit.InterstitialAd;
import adunit.InterstitialAd2;
import adunit.RewardVideoAd;
import adunit.SplashAd;
import adlistener.AdLoadCallback;
import adprovider.AdProvider;

public class AdWrapFactory implements AdProvider {
    @Override
    public SplashAd createSplashAd(Activity activity, String adSlotId) {
        SplashAd ad = new SplashAdWrapper();
        ad.init(activity,adSlotId);
        return ad;
    }

    @Override
    public InterstitialAd createInterstitialAd(Activity activity, String adSlotId) {
        // NativeAdWrapper.init already starts a load, so this ad begins fetching before it is
        // returned.
        InterstitialAd ad = new NativeAdWrapper();
        ad.init(activity,adSlotId);
        return ad;
    }

    @Override
    public BannerAd createBannerAd(Activity activity, String adSlotId) {
        BannerAd ad = new BannerAdWrapper();
        ad.init(activity,adSlotId);
        return ad;
    }

    @Override
    public RewardVideoAd createRewardVideoAd(Activity activity, String adSlotId, AdLoadCallback loadCallback) {
        RewardVideoAd ad = new RewardVideoAdWrapper();
        ad.init(activity,adSlotId,loadCallback);
        return ad;
    }

    @Override
    public InterstitialAd2 createFullScreenAd(Activity activity, String adSlotId, AdLoadCallback loadCallback) {
        // init starts the first load here, so loadCallback may be called at any point after this
        // returns.
        InterstitialAd2 ad = new InterstitialAdWrapper();
        ad.init(activity,adSlotId,loadCallback);
        return ad;
    }
}
