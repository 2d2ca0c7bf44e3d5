/*
 * Creates the SDK-backed ad units behind adprovider.AdProvider: each create method constructs one
 * adapter, calls its init with the activity and placement, and returns it. The native, reward
 * video and interstitial adapters start loading inside init, while the splash and banner adapters
 * only store their arguments and load on show.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;

public class ToponAdapterFactory implements adprovider.AdProvider {

    @Override
    public adunit.SplashAd createSplashAd(Activity activity, String placementId) {
        adunit.SplashAd adapter = new ToponSplashAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public adunit.InterstitialAd createInterstitialAd(Activity activity, String placementId) {
        // The interstitial slot is served by the native adapter, which renders into a container
        // passed to show rather than opening its own screen.
        adunit.InterstitialAd adapter = new ToponNativeAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public adunit.BannerAd createBannerAd(Activity activity, String placementId) {
        adunit.BannerAd adapter = new ToponBannerAdapter();
        adapter.init(activity, placementId);
        return adapter;
    }

    @Override
    public adunit.RewardVideoAd createRewardVideoAd(Activity activity, String placementId, adlistener.AdLoadCallback loadCallback) {
        adunit.RewardVideoAd adapter = new ToponRewardVideoAdapter();
        adapter.init(activity, placementId, loadCallback);
        return adapter;
    }

    @Override
    public adunit.InterstitialAd2 createFullScreenAd(Activity activity, String placementId, adlistener.AdLoadCallback loadCallback) {
        adunit.InterstitialAd2 adapter = new ToponInterstitialAdapter();
        adapter.init(activity, placementId, loadCallback);
        return adapter;
    }
}
