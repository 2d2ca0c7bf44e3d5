/*
 * Keeps at most one ad of each of five kinds per activity, hands them out for a given activity or
 * for the "current" one, and releases them when the activity is destroyed. AdShowHelper fills it
 * through the set methods and reads it through the getters. AdConfig registers the shared instance
 * as activity lifecycle callbacks, and that registration is what triggers the cleanup. An activity
 * enters the tracking list only through a set call, never through the creation callback, so
 * "current" means the most recently first-registered activity that is still alive.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adunit.BannerAd;
import adunit.InterstitialAd;
import adunit.InterstitialAd2;
import adunit.RewardVideoAd;
import adunit.SplashAd;

/**
 * 保存着所有与 activity 绑定的 ad
 */
public class ActivityAdRegistry implements Application.ActivityLifecycleCallbacks {

    /**
     * Single shared registry; AdConfig registers this same object for lifecycle callbacks, so a
     * separate instance would never see destroy events.
     */
    public static ActivityAdRegistry instance = new ActivityAdRegistry();

    /**
     * Activities in the order of their first set call; a repeat call does not move an activity to
     * the end.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final Map<Activity, RewardVideoAd> rewardAds = new HashMap<>();
    private final Map<Activity, InterstitialAd2> fullScreenAds = new HashMap<>();
    private final Map<Activity, InterstitialAd> interstitialAds = new HashMap<>();
    private final Map<Activity, BannerAd> bannerAds = new HashMap<>();
    private final Map<Activity, SplashAd> splashAds = new HashMap<>();

    /**
     * Returns the last tracked activity, so at least one must be tracked: with an empty list,
     * get(-1) throws IndexOutOfBoundsException. For example, set calls for A, then B, then A again
     * leave [A, B], so B is current.
     */
    private Activity currentActivity() {
        int activityCount = activities.size();
        return activities.get(activityCount - 1);
    }

    private void trackActivity(final Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Entries are removed from all five maps before any release call, so the registry no longer
     * returns an ad once its release has started; release is skipped for kinds that had no entry.
     */
    private void releaseAds(final Activity activity) {
        final RewardVideoAd existedRewardAd = rewardAds.get(activity);
        final InterstitialAd2 existedFullScreenAd = fullScreenAds.get(activity);
        final InterstitialAd existedInterstitialAd = interstitialAds.get(activity);
        final BannerAd existedBannerAd = bannerAds.get(activity);
        final SplashAd existedSplashAd = splashAds.get(activity);
        rewardAds.remove(activity);
        fullScreenAds.remove(activity);
        interstitialAds.remove(activity);
        bannerAds.remove(activity);
        splashAds.remove(activity);
        if (existedRewardAd != null) {
            existedRewardAd.release();
        }
        if (existedFullScreenAd != null) {
            existedFullScreenAd.release();
        }
        if (existedInterstitialAd != null) {
            existedInterstitialAd.release();
        }
        if (existedBannerAd != null) {
            existedBannerAd.release();
        }
        if (existedSplashAd != null) {
            existedSplashAd.release();
        }
    }

    public BannerAd getCurrentBannerAd() {
        return bannerAds.get(currentActivity());
    }

    public BannerAd getBannerAd(Activity activity) {
        return bannerAds.get(activity);
    }

    public InterstitialAd getCurrentInterstitialAd() {
        return interstitialAds.get(currentActivity());
    }

    public InterstitialAd getInterstitialAd(Activity activity) {
        return interstitialAds.get(activity);
    }

    public RewardVideoAd getCurrentRewardAd() {
        return rewardAds.get(currentActivity());
    }

    public RewardVideoAd getRewardAd(Activity activity) {
        return rewardAds.get(activity);
    }

    public SplashAd getCurrentSplashAd() {
        return splashAds.get(currentActivity());
    }

    public SplashAd getSplashAd(Activity activity) {
        return splashAds.get(activity);
    }

    public InterstitialAd2 getCurrentFullScreenAd() {
        return fullScreenAds.get(currentActivity());
    }

    public InterstitialAd2 getFullScreenAd(Activity activity) {
        return fullScreenAds.get(activity);
    }

    /**
     * First ad wins: a second call for the same activity is ignored, so an ad is only replaced
     * after destruction clears the activity's entries. A null ad is stored as a key too, which
     * also makes later calls for that activity ignored.
     */
    public void setBannerAd(Activity activity, BannerAd bannerAd) {
        trackActivity(activity);
        if (bannerAds.containsKey(activity)) return;
        bannerAds.put(activity, bannerAd);
    }

    public void setInterstitialAd(Activity activity, InterstitialAd interstitialAd) {
        trackActivity(activity);
        if (interstitialAds.containsKey(activity)) return;
        interstitialAds.put(activity, interstitialAd);
    }

    public void setRewardAd(Activity activity, RewardVideoAd rewardAd) {
        trackActivity(activity);
        if (rewardAds.containsKey(activity)) return;
        rewardAds.put(activity, rewardAd);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    /**
     * Dropping the activity from the list makes the previously tracked activity current, then its
     * ads are removed and released.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        releaseAds(activity);
    }

    public void setSplashAd(Activity activity, SplashAd splashAd) {
        trackActivity(activity);
        if (splashAds.containsKey(activity)) return;
        splashAds.put(activity, splashAd);
    }

    public void setFullScreenAd(Activity activity, InterstitialAd2 fullScreenAd) {
        trackActivity(activity);
        if (fullScreenAds.containsKey(activity)) return;
        fullScreenAds.put(activity, fullScreenAd);
    }
}
