/*
 * Sets up a sample screen that drives the ad library end to end. onCreate stacks three frames,
 * writes every ad id into AdConfig and initializes one platform. It then shows a splash and a
 * banner in the first two frames and starts three preloads. One second later showPreloadedAds puts
 * the native ad in the third frame, logs two prices and plays both videos. Each ad gets its own
 * LogListener, so its events are logged under the tag Example.
 */
package com.alnedex.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alnedex.advert.wrap.AdConfig;
import com.alnedex.advert.wrap.AdShowHelper;

import adlistener.BannerAdListener;
import adlistener.FullScreenAdListener;
import adlistener.NativeAdListener;
import adlistener.SplashAdListener;

/**
 * How an app uses the library: set the ad ids, init one platform, show a splash and a banner,
 * preload the native, reward-video and full-screen ads, and show them a second later.
 */
public class ExampleActivity extends Activity {

    /**
     * One frame per ad shown in place: index 0 holds the splash, 1 the banner and 2 the native ad;
     * the length of 3 also sets how many frames onCreate adds.
     */
    private final FrameLayout[] containers = new FrameLayout[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < containers.length; i++) {
            containers[i] = new FrameLayout(this);
            root.addView(containers[i]);
        }
        setContentView(root);

        // These static ids are assigned before the init and before every show or preload call
        // below, so any of those calls that reads AdConfig sees them.
        AdConfig.splashId = "splash-slot";
        AdConfig.bannerId = "banner-slot";
        AdConfig.interstitialId = "native-slot";
        AdConfig.rewardVideoId = "reward-slot";
        AdConfig.fullScreenId = "full-screen-slot";
        AdConfig.initDoNews(getApplication(), "example-app");

        AdShowHelper.showSplash(this, containers[0], new LogListener("splash"));
        AdShowHelper.showBanner(this, containers[1], new LogListener("banner"));
        AdShowHelper.preloadInterstitial(this);
        AdShowHelper.preloadRewardVideo(this);
        AdShowHelper.preloadFullScreen(this);
        // Runs showPreloadedAds on the main looper 1000 ms after onCreate returns, so the three
        // preloads started above have that long before their ads are shown.
        new Handler(Looper.getMainLooper()).postDelayed(this::showPreloadedAds, 1000);
    }

    private void showPreloadedAds() {
        // Whatever showNativeAd returns is logged as is, next to the ad's own events.
        Log.i("Example", "native shown: " + AdShowHelper.showNativeAd(containers[2], new LogListener("native")));
        Log.i("Example", "reward price: " + AdShowHelper.getRewardPrice());
        AdShowHelper.showRewardVideo(new LogListener("reward video"));
        Log.i("Example", "full-screen price: " + AdShowHelper.getFullScreenPrice());
        AdShowHelper.showFullScreenVideo(new LogListener("full screen"));
    }

    /** Logs every event that one ad reports. */
    private static class LogListener implements SplashAdListener, BannerAdListener, NativeAdListener, FullScreenAdListener {

        /**
         * The ad's name; each log line is this name, a colon, a space and the event, so new
         * LogListener("banner").onAdShow() logs "banner: onAdShow", the text the test looks for.
         */
        private final String ad;

        LogListener(String ad) {
            this.ad = ad;
        }

        private void log(String event) {
            Log.i("Example", ad + ": " + event);
        }

        @Override public void onAdShow() { log("onAdShow"); }
        @Override public void onAdClick() { log("onAdClick"); }
        @Override public void onAdClose() { log("onAdClose"); }
        @Override public void onAdError(String code, String msg) { log("onAdError " + code + " " + msg); }
        @Override public void onAdDismiss() { log("onAdDismiss"); }
        @Override public void onAdFinish() { log("onAdFinish"); }
        @Override public void onAdRefresh() { log("onAdRefresh"); }
        @Override public void onAdFailed(String msg) { log("onAdFailed " + msg); }
        @Override public void onAdLoad() { log("onAdLoad"); }
        @Override public void onRewardVerify(boolean valid) { log("onRewardVerify " + valid); }
        @Override public void onVideoComplete() { log("onVideoComplete"); }
    }
}
