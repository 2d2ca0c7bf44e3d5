/*
 * Entry points for preloading and showing ads. Preload methods create an ad through AdConfig's
 * factory once per activity and park it in ActivityAdRegistry, and show methods fetch it back,
 * either for a passed activity or for the registry's current one. When ads are disabled, every
 * method skips the SDK, and most show methods call the listener's show and close callbacks at once
 * so calling code follows its normal path. Reward and full-screen shows wrap the caller's listener
 * to log each event, count closes in AdCloseCounter and report the new count to the close-count
 * listener before forwarding.
 */
package com.alnedex.advert.wrap;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alnedex.advert.wrap.intercept.AdInterceptLogger;

import adlistener.AdLoadCallback;
import adlistener.BannerAdListener;
import adlistener.FullScreenAdListener;
import adlistener.NativeAdListener;
import adlistener.SplashAdListener;
import adunit.BannerAd;
import adunit.InterstitialAd;
import adunit.InterstitialAd2;
import adunit.RewardVideoAd;
import adunit.SplashAd;

public class AdShowHelper {

    /**
     * Reads the price of the current activity's reward ad, so preloadRewardVideo must have run for
     * that activity; returns 0 when ads are disabled.
     */
    public static double getRewardPrice() {
        if (!AdConfig.isEnabled()) {
            return 0d;
        }
        final RewardVideoAd rewardAd = ActivityAdRegistry.instance.getCurrentRewardAd();
        return rewardAd.getPrice();
    }

    /**
     * Same as getRewardPrice but for the full-screen ad stored by preloadFullScreen.
     */
    public static double getFullScreenPrice() {
        if (!AdConfig.isEnabled()) {
            return 0d;
        }
        final InterstitialAd2 fullScreenAd = ActivityAdRegistry.instance.getCurrentFullScreenAd();
        return fullScreenAd.getPrice();
    }

    /**
     * 缓存插屏广告
     */
    public static void preloadInterstitial(@NonNull final Activity activity) {
        if (!AdConfig.isEnabled()) {
            return;
        }
        final InterstitialAd existedAd = ActivityAdRegistry.instance.getInterstitialAd(activity);
        if (existedAd != null) {
            // 只缓存一次，如果需要更新请先释放
            return;
        }
        // No load callback is passed here, so a failed interstitial load reports nothing to the
        // event listener.
        final InterstitialAd interstitialAd = AdConfig.getAdFactory().createInterstitialAd(activity, AdConfig.interstitialId);
        ActivityAdRegistry.instance.setInterstitialAd(activity, interstitialAd);
    }

    /**
     * 预加载激励广告
     */
    public static void preloadRewardVideo(@NonNull final Activity activity) {
        if (!AdConfig.isEnabled()) {
            return;
        }
        final RewardVideoAd existedAd = ActivityAdRegistry.instance.getRewardAd(activity);
        if (existedAd != null) {
            // 只缓存一次，如果需要更新请先释放
            return;
        }
        // A failed load is reported as onAdFailed; a successful load needs no action because the
        // ad stays in the registry until shown.
        final RewardVideoAd ad = AdConfig.getAdFactory().createRewardVideoAd(activity, AdConfig.rewardVideoId, new AdLoadCallback() {
            @Override
            public void onAdLoadFailed() {
                if (AdConfig.getEventListener() != null) {
                    AdConfig.getEventListener().onAdFailed();
                }
            }

            @Override
            public void onAdLoaded() {

            }
        });
        ActivityAdRegistry.instance.setRewardAd(activity, ad);
    }

    /**
     * 预加载全屏广告
     */
    public static void preloadFullScreen(@NonNull final Activity activity) {
        if (!AdConfig.isEnabled()) {
            return;
        }
        final InterstitialAd2 existedAd = ActivityAdRegistry.instance.getFullScreenAd(activity);
        if (existedAd != null) {
            // 只缓存一次，如果需要更新请先释放
            return;
        }
        // Unlike the reward video, a failed full-screen load is reported as onAdSkipped.
        final InterstitialAd2 ad = AdConfig.getAdFactory().createFullScreenAd(activity, AdConfig.fullScreenId, new AdLoadCallback() {
            @Override
            public void onAdLoadFailed() {
                if (AdConfig.getEventListener() != null) {
                    AdConfig.getEventListener().onAdSkipped();
                }
            }

            @Override
            public void onAdLoaded() {

            }
        });
        ActivityAdRegistry.instance.setFullScreenAd(activity, ad);
    }

    /**
     * Reuses the activity's banner if one exists, otherwise creates and stores it. When disabled
     * it returns without calling the listener, unlike the other show methods.
     */
    public static void showBanner(@NonNull final Activity activity, @NonNull final ViewGroup container, final BannerAdListener listener) {
        if (!AdConfig.isEnabled()) {
            return;
        }
        BannerAd bannerAd = ActivityAdRegistry.instance.getBannerAd(activity);
        if (bannerAd == null) {
            bannerAd = AdConfig.getAdFactory().createBannerAd(activity, AdConfig.bannerId);
            ActivityAdRegistry.instance.setBannerAd(activity, bannerAd);
        }
        // Guards against the factory returning null.
        if (bannerAd != null) {
            bannerAd.show(container, listener);
        }
    }

    /**
     * 展示插屏广告
     *
     * @param container 广告容器
     */
    public static boolean showNativeAd(@NonNull final ViewGroup container, final NativeAdListener listener) {
        if (!AdConfig.isEnabled()) {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdClose();
            }
            return true;
        }
        // Although it takes no activity, it shows the interstitial stored for the registry's
        // current activity, so preloadInterstitial must have run for it; the returned boolean is
        // whatever the ad's show reports.
        final InterstitialAd interstitialAd = ActivityAdRegistry.instance.getCurrentInterstitialAd();
        return interstitialAd.show(container, listener);
    }

    /**
     * 播放激励视频广告
     */
    public static boolean showRewardVideo(final FullScreenAdListener listener) {
        // Passing null also clears any view provider left from an earlier call.
        return showRewardVideo(listener, null);
    }

    /**
     * 播放激励视频广告
     *
     * @param adView 自定义广告视图
     */
    public static boolean showRewardVideo(final FullScreenAdListener listener, final AdViewProvider adView) {
        // Disabled: pretend the video played and closed; onRewardVerify is not called, so callers
        // that grant rewards on verify grant nothing.
        if (!AdConfig.isEnabled()) {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdClose();
            }
            return true;
        }
        // The provider is published before showing, so code reading AdConfig.getNativeAdView
        // during the show can use it.
        AdConfig.setNativeAdView(adView);
        final RewardVideoAd rewardAd = ActivityAdRegistry.instance.getCurrentRewardAd();
        // Each wrapper callback logs through AdInterceptLogger first and then forwards to the
        // caller's listener if it is not null.
        return rewardAd.show(new FullScreenAdListener() {

            @Override
            public void onAdError(String errCode, String errMessage) {
                AdInterceptLogger.logger.logRewardError();
                if (listener != null) {
                    listener.onAdError(errCode, errMessage);
                }
            }

            @Override
            public void onAdClose() {
                AdInterceptLogger.logger.logRewardClose();
                // Cleared first so the provider does not outlive this show; the count is bumped
                // before it is read, so the third close reports 3.
                AdConfig.setNativeAdView(null);
                AdCloseCounter.incrementRewardCloseCount();
                if (AdConfig.getActivityTracker() != null) {
                    int rewardCloseCount = AdCloseCounter.getRewardCloseCount();
                    AdConfig.getActivityTracker().onRewardCloseCountChanged(rewardCloseCount);
                }
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdClick() {
                AdInterceptLogger.logger.logRewardClick();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                AdInterceptLogger.logger.logRewardShow();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRewardVerify(boolean isRewardValid) {
                if (listener != null) {
                    listener.onRewardVerify(isRewardValid);
                }
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        });
    }

    /**
     * Follows the banner pattern, but when disabled it reports show then dismiss so a splash
     * screen can continue.
     */
    public static void showSplash(@NonNull final Activity activity, @NonNull final ViewGroup container, final SplashAdListener listener) {
        if (!AdConfig.isEnabled()) {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdDismiss();
            }
            return;
        }
        SplashAd splashAd = ActivityAdRegistry.instance.getSplashAd(activity);
        if (splashAd == null) {
            splashAd = AdConfig.getAdFactory().createSplashAd(activity, AdConfig.splashId);
            ActivityAdRegistry.instance.setSplashAd(activity, splashAd);
        }
        if (splashAd != null) {
            splashAd.show(container, listener);
        }
    }

    public static boolean showFullScreenVideo(final FullScreenAdListener listener) {
        if (!AdConfig.isEnabled()) {
            if (listener != null) {
                listener.onAdShow();
                listener.onAdClose();
            }
            return true;
        }
        // Uses the current activity's ad stored by preloadFullScreen.
        final InterstitialAd2 fullScreenAd = ActivityAdRegistry.instance.getCurrentFullScreenAd();

        return fullScreenAd.show(new FullScreenAdListener() {

            @Override
            public void onAdError(String errCode, String errMessage) {
                AdInterceptLogger.logger.logFullScreenError();
                if (listener != null) {
                    listener.onAdError(errCode, errMessage);
                }
            }

            @Override
            public void onAdClose() {
                AdInterceptLogger.logger.logFullScreenClose();

                // A full-screen close increments the TABLE counter and reports through
                // onTableCloseCountChanged; the FULL counter is not touched here.
                AdCloseCounter.incrementTableCloseCount();
                if (AdConfig.getActivityTracker() != null) {
                    int tableCloseCount = AdCloseCounter.getTableCloseCount();
                    AdConfig.getActivityTracker().onTableCloseCountChanged(tableCloseCount);
                }

                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdClick() {
                AdInterceptLogger.logger.logFullScreenClick();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdShow() {
                AdInterceptLogger.logger.logFullScreenShow();
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // The verify result is not forwarded to the caller for full-screen ads.
            @Override
            public void onRewardVerify(boolean isRewardValid) {

            }

            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

        });
    }
}
