/*
 * Creates one ad unit of a given kind for an activity and placement id. Reward and full-screen
 * units also take an AdLoadCallback for their load result. The tests reach an implementation
 * through AdConfig.getAdFactory.
 */
package adprovider;

import android.app.Activity;

import adlistener.AdLoadCallback;
import adunit.BannerAd;
import adunit.InterstitialAd;
import adunit.InterstitialAd2;
import adunit.RewardVideoAd;
import adunit.SplashAd;

/**
 * 每个广告平台的工厂
 */
public interface AdProvider {

    SplashAd createSplashAd(Activity activity, String positionId);

    BannerAd createBannerAd(Activity activity, String positionId);

    InterstitialAd createInterstitialAd(Activity activity, String positionId);

    RewardVideoAd createRewardVideoAd(Activity activity, String positionId, AdLoadCallback callback);

    InterstitialAd2 createFullScreenAd(Activity activity, String positionId, AdLoadCallback callback);
}
