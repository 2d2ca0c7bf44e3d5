/*
 * Builds the ad units behind the AdProvider interface: each create method makes a new unit, passes
 * it the activity and position id through init, and returns it. The template, reward-video and
 * full-screen units start a load inside init, so creating one already sends a request. Banner and
 * splash units only send a request when shown.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;

import adunit.BannerAd;
import adunit.InterstitialAd;
import adunit.InterstitialAd2;
import adunit.RewardVideoAd;
import adunit.SplashAd;
import adlistener.AdLoadCallback;
import adprovider.AdProvider;

public class DoNewsAdFactory implements AdProvider {

    @Override
    public SplashAd createSplashAd(Activity activity, String positionId) {
        DoNewsSplashAd ad = new DoNewsSplashAd();
        ad.init(activity, positionId);
        return ad;
    }

    @Override
    public InterstitialAd createInterstitialAd(Activity activity, String positionId) {
        // The interstitial slot is served by the template-view unit, while the loading
        // interstitial class backs createFullScreenAd instead.
        DoNewsTemplateAd ad = new DoNewsTemplateAd();
        ad.init(activity, positionId);
        return ad;
    }

    @Override
    public BannerAd createBannerAd(Activity activity, String positionId) {
        DoNewsBannerAd ad = new DoNewsBannerAd();
        ad.init(activity, positionId);
        return ad;
    }

    @Override
    public RewardVideoAd createRewardVideoAd(Activity activity, String positionId, AdLoadCallback callback) {
        DoNewsRewardVideoAd ad = new DoNewsRewardVideoAd();
        ad.init(activity, positionId, callback);
        return ad;
    }

    @Override
    public InterstitialAd2 createFullScreenAd(Activity activity, String positionId, AdLoadCallback callback) {
        DoNewsInterstitialAd ad = new DoNewsInterstitialAd();
        ad.init(activity, positionId, callback);
        return ad;
    }
}
