/*
 * Before each test, a fresh registry is swapped in and ads are turned on. One Recorder is made the
 * event listener, the activity tracker and the per-show listener, so every callback lands in a
 * single ordered list. Tests then drive AdShowHelper and call idle to run what was posted to the
 * main looper. Finally they compare the list of recorded names against the exact expected
 * sequence.
 */
package com.alnedex.advert.wrap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import adlistener.AdLoadCallback;
import adlistener.BannerAdListener;
import adlistener.FullScreenAdListener;
import adlistener.NativeAdListener;
import adlistener.SplashAdListener;

/**
 * Shared set-up for the tests: a fresh registry and config with every ad id set, one created
 * activity with a container,
 * and a listener that records every event it hears in order.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    /**
     * Filled in call order. JUnit builds a new instance per test method, so each test starts with
     * an empty list.
     */
    protected final List<String> events = new ArrayList<>();
    /**
     * The one object every ad kind reports to, both per show and through AdConfig's listener
     * slots.
     */
    protected final Recorder listener = new Recorder();
    protected ActivityController<Activity> controller;
    protected Activity activity;
    protected FrameLayout container;

    @Before
    public void resetAds() {
        // Replacing the static registry drops units left by earlier tests, so lookups start empty.
        ActivityAdRegistry.instance = new ActivityAdRegistry();
        // Ads switched off by one test must not carry into the next, because AdShowHelperTest
        // turns them off.
        AdConfig.setEnabled(true);
        AdConfig.setEventListener(listener);
        AdConfig.setActivityTracker(listener);
        // Clears a custom view that a reward-video test could leave set.
        AdConfig.setNativeAdView(null);
        // Non-empty ids. The GroMore and TopOn ad views show them as text, so tests can tell which
        // placement rendered. Tests blank one id to force a failed load.
        AdConfig.splashId = "splash-id";
        AdConfig.bannerId = "banner-id";
        AdConfig.interstitialId = "native-id";
        AdConfig.rewardVideoId = "reward-id";
        AdConfig.fullScreenId = "full-id";
        // setup moves the activity through creation to the resumed state. The controller is kept
        // so tests can destroy the activity.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Not attached to the activity; tests that need it on screen call setContentView
        // themselves.
        container = new FrameLayout(activity);
    }

    /** Runs the callbacks that the SDK stand-ins have posted to the main looper. */
    protected static void idle() {
        // Runs only tasks that are due now. Delayed work, such as a banner refresh, needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** AdConfig's AdEventListener and CloseCountListener events are recorded with an "event." prefix. */
    public class Recorder implements SplashAdListener, BannerAdListener, NativeAdListener,
            FullScreenAdListener, AdLoadCallback, AdConfig.AdEventListener, AdConfig.CloseCountListener {

        /**
         * Listener methods record their bare name. Reward checks add the validity flag in
         * parentheses, and close counts add the new total after an equals sign.
         */
        @Override public void onAdShow() { events.add("onAdShow"); }
        @Override public void onAdClick() { events.add("onAdClick"); }
        @Override public void onAdClose() { events.add("onAdClose"); }
        @Override public void onAdError(String code, String msg) { events.add("onAdError"); }
        @Override public void onAdDismiss() { events.add("onAdDismiss"); }
        @Override public void onAdFinish() { events.add("onAdFinish"); }
        @Override public void onAdRefresh() { events.add("onAdRefresh"); }
        /**
         * onAdFailed with a message belongs to NativeAdListener, and the no-argument onAdFailed
         * belongs to AdEventListener. The event prefix keeps the two apart in the list.
         */
        @Override public void onAdFailed(String msg) { events.add("onAdFailed"); }
        @Override public void onAdLoad() { events.add("onAdLoad"); }
        @Override public void onRewardVerify(boolean valid) { events.add("onRewardVerify(" + valid + ")"); }
        @Override public void onVideoComplete() { events.add("onVideoComplete"); }
        @Override public void onAdLoaded() { events.add("onAdLoaded"); }
        @Override public void onAdLoadFailed() { events.add("onAdLoadFailed"); }
        @Override public void onAdShown() { events.add("event.onAdShown"); }
        @Override public void onAdSkipped() { events.add("event.onAdSkipped"); }
        @Override public void onAdFailed() { events.add("event.onAdFailed"); }
        @Override public void onTableCloseCountChanged(int count) { events.add("event.table=" + count); }
        @Override public void onRewardCloseCountChanged(int count) { events.add("event.reward=" + count); }
        @Override public void onFullCloseCountChanged(int count) { events.add("event.full=" + count); }
    }
}
