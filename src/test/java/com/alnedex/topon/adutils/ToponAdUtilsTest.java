/*
 * Exercises each TopOn utility the way an app would: build it, let the main looper run, then
 * compare the callback names recorded in the base's events list with the order expected. One
 * Callbacks instance serves every utility, and its onReward and onRenderSuccess keep their
 * arguments in fields for later asserts. The failing cases pass an empty placement id, which
 * ATSDK.loadError rejects with code 4002.
 */
package com.alnedex.topon.adutils;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alnedex.advert.wrap.AdTestBase;
import com.anythink.core.api.ATAdInfo;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;

import adcallback.BannerCallback;
import adcallback.InterstitialCallback;
import adcallback.InterstitialEventCallback;
import adcallback.NativeAdCallback;
import adcallback.RewardVideoCallback;
import adcallback.VideoLoadListener;
import topon.TopOnSdk;

/**
 * The TopOn utilities, each driven as an app drives it, against the TopOn stand-in.
 */
public class ToponAdUtilsTest extends AdTestBase {

    private final Callbacks cb = new Callbacks();
    private ATAdInfo rewardInfo;
    private View rendered;

    @Before
    public void initSdk() {
        // Runs before each test so every utility starts with the SDK initialized; the cases
        // expected to fill depend on it.
        TopOnSdk.init(activity.getApplication(), "app-id", "app-key", false);
    }

    @Test
    public void bannerLoaderAddsLoadedBannerAndEmptiesContainerOnFailure() {
        new BannerAdLoader(activity, "banner-1", container, cb).loadBanner();
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("onAdShow"));

        // The same container is reused, so the zero-child check below shows that the failed load
        // removed the banner left by the first load.
        events.clear();
        new BannerAdLoader(activity, "", container, cb).loadBanner();
        idle();
        assertEquals(asList("onAdFailed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialManagerShowsOnceLoadedAndLoadsNext() {
        InterstitialAdManager manager = new InterstitialAdManager(activity, "inter-1", cb);
        // False here because the load the constructor starts has not completed before idle() runs.
        assertFalse(manager.showWithCallback(cb));
        idle();
        assertTrue(events.contains("onVideoLoad"));
        events.clear();
        assertTrue(manager.showWithCallback(cb));
        idle();
        // ATInterstitial plays show, video start, video end and close. No video-start entry is
        // expected, and the trailing onVideoLoad comes from the next load, started after the
        // close.
        assertEquals(asList("onAdShow", "onVideoComplete", "onAdClosed", "onVideoLoad"), events);

        events.clear();
        new InterstitialAdManager(activity, "", cb).showWithCallback(cb);
        idle();
        // Only the first event is checked; the plain manager reports a failed load as
        // onVideoError.
        assertEquals("onVideoError", events.get(0));
    }

    @Test
    public void interstitialManagerExShowsOnceLoadedAndReportsLoadFailureAsAdError() {
        InterstitialAdManagerEx manager = new InterstitialAdManagerEx(activity, "inter-1", cb);
        assertFalse(manager.showWithCallback(cb));
        idle();
        events.clear();
        assertTrue(manager.showWithCallback(cb));
        idle();
        assertEquals(asList("onAdShow", "onVideoComplete", "onAdClosed", "onVideoLoad"), events);

        events.clear();
        new InterstitialAdManagerEx(activity, "", cb).showWithCallback(cb);
        idle();
        // Where the plain manager reports onVideoError, this one reports the same failed load as
        // onAdError.
        assertEquals("onAdError", events.get(0));
    }

    /** A manager released during its load, or while its ad is on screen, reports nothing more. */
    @Test
    public void releasedInterstitialManagersReportNothingMore() {
        new InterstitialAdManager(activity, "inter-1", cb).release();
        new InterstitialAdManagerEx(activity, "inter-1", cb).release();
        // Both managers were released right after construction, before idle(), so their loads had
        // not delivered; nothing may be recorded.
        idle();
        assertEquals(Collections.emptyList(), events);
        InterstitialAdManager manager = new InterstitialAdManager(activity, "inter-1", cb);
        InterstitialAdManagerEx managerEx = new InterstitialAdManagerEx(activity, "inter-1", cb);
        idle();
        events.clear();
        assertTrue(manager.showWithCallback(cb));
        assertTrue(managerEx.showWithCallback(cb));
        // Released after show but before idle(): the events show() posts are delivered only when
        // the looper runs, so they are still pending when release is called here.
        manager.release();
        managerEx.release();
        idle();
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void interstitialWrapperPlaysLoadedAd() {
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(activity, "inter-1", cb);
        wrapper.loadAd();
        idle();
        assertTrue(wrapper.isAdReady());
        wrapper.show();
        idle();
        // The expected list ends at onAdClosed: the wrapper is not expected to load again after
        // playing.
        assertEquals(asList("onAdShow", "onVideoComplete", "onAdClosed"), events);
    }

    @Test
    public void nativeHolderAttachesRenderedViewThatTakesClicks() {
        NativeAdHolder holder = new NativeAdHolder(activity, "native-1");
        // Nothing to attach yet, so false and no child; after idle() the constructor's load has
        // filled and attachTo adds one view.
        assertFalse(holder.attachTo(container, cb));
        idle();
        assertTrue(holder.attachTo(container, cb));
        assertEquals(1, container.getChildCount());
        events.clear();
        container.getChildAt(0).performClick();
        idle();
        assertTrue(events.contains("onAdClick"));
    }

    @Test
    public void nativeHolderFillsBoundContainerWhenAdRenders() {
        NativeAdHolder holder = new NativeAdHolder(activity, "native-1");
        holder.bindContainer(container);
        // Binding alone adds nothing while no load has delivered.
        assertEquals(0, container.getChildCount());
        // The load that the constructor started fills it, though binding started another.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeLoaderReportsRenderedViewWithGivenSize() {
        new NativeAdLoader(activity, "native-1", 300, 200, cb).loadAd();
        idle();
        // The loader is expected to pass the requested width and height through to onRenderSuccess
        // unchanged.
        assertTrue(events.contains("onRenderSuccess 300.0x200.0"));
        assertNotNull(rendered);
    }

    @Test
    public void rewardWrapperPlaysLoadedAd() {
        RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper(activity, "reward-1", cb);
        wrapper.loadAd();
        idle();
        wrapper.showAd();
        idle();
        // No onVideoComplete or onVideoLoad is expected here, unlike RewardVideoLoader below;
        // rewardInfo is set by Callbacks.onReward.
        assertEquals(asList("onVideoStart", "onReward", "onAdClosed"), events);
        assertNotNull(rewardInfo);
    }

    @Test
    public void rewardLoaderShowsOnceLoadedAndReportsLoadFailure() {
        RewardVideoLoader loader = new RewardVideoLoader(activity, "reward-1", cb);
        assertFalse(loader.showWithCallback(cb));
        idle();
        assertTrue(events.contains("onVideoLoad"));
        events.clear();
        assertTrue(loader.showWithCallback(cb));
        idle();
        assertEquals(asList("onVideoStart", "onReward", "onVideoComplete", "onAdClosed", "onVideoLoad"), events);
        // The ATAdInfo handed to onReward must be the very object the loader exposes as adInfo,
        // not an equal one.
        assertSame(rewardInfo, loader.adInfo);

        events.clear();
        new RewardVideoLoader(activity, "", cb).showWithCallback(cb);
        idle();
        assertEquals("onAdFailed", events.get(0));
    }

    /** Records the utilities' callbacks into the base's event list. */
    private class Callbacks implements BannerCallback, InterstitialCallback, InterstitialEventCallback,
            VideoLoadListener, NativeAdCallback, RewardVideoCallback {

        @Override public void onAdShow() { events.add("onAdShow"); }
        @Override public void onAdClick() { events.add("onAdClick"); }
        @Override public void onAdClicked() { events.add("onAdClicked"); }
        @Override public void onAdClosed() { events.add("onAdClosed"); }
        @Override public void onAdRefreshed() { events.add("onAdRefreshed"); }
        /**
         * Code and message are dropped; only the callback name is recorded.
         */
        @Override public void onAdFailed(String code, String msg) { events.add("onAdFailed"); }
        @Override public void onAdError(String code, String msg) { events.add("onAdError"); }
        @Override public void onVideoError(String code, String msg) { events.add("onVideoError"); }
        @Override public void onVideoLoad() { events.add("onVideoLoad"); }
        @Override public void onVideoStart() { events.add("onVideoStart"); }
        @Override public void onVideoComplete() { events.add("onVideoComplete"); }
        /**
         * Both onVideoComplete overloads record the same name, so the lists above cannot tell
         * which one a utility called.
         */
        @Override public void onVideoComplete(ATAdInfo adInfo) { events.add("onVideoComplete"); }
        @Override public void onReward(ATAdInfo adInfo) { rewardInfo = adInfo; events.add("onReward"); }
        /**
         * Keeps the view for assertNotNull and records the size; float concatenation turns 300 and
         * 200 into onRenderSuccess 300.0x200.0.
         */
        @Override public void onRenderSuccess(View view, float width, float height) {
            rendered = view;
            events.add("onRenderSuccess " + width + "x" + height);
        }
    }
}
