package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

/**
 * Maps each ad slot type to its Topon adapter and calls init before returning, so callers never
 * receive an adapter without an activity and placement.
 */
public class ToponAdapterFactory implements providers.AdProvider {

    @Override
    public ads.SplashAd createSplashAd(Activity activity, String placementId) {
        ads.SplashAd adapter = new ToponSplashAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public ads.InterstitialAd createInterstitialAd(Activity activity, String placementId) {
        // The plain interstitial slot is served by the native adapter, and its init starts the
        // first load at once.
        ads.InterstitialAd adapter = new ToponNativeAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public ads.BannerAd createBannerAd(Activity activity, String placementId) {
        ads.BannerAd adapter = new ToponBannerAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public ads.RewardVideoAd createRewardVideoAd(Activity activity, String placementId, callbacks.AdLoadCallback loadCallback) {
        ads.RewardVideoAd adapter = new ToponRewardVideoAdapter();
        adapter.init(activity, placementId, loadCallback);
        return adapter;
    }

    @Override
    public ads.FullScreenInterstitialAd createFullScreenInterstitialAd(Activity activity, String placementId, callbacks.AdLoadCallback loadCallback) {
        // Full-screen interstitials use ATInterstitial, and init here also starts loading.
        ads.FullScreenInterstitialAd adapter = new ToponInterstitialAdapter();
        adapter.init(activity, placementId, loadCallback);
        return adapter;
    }
}
