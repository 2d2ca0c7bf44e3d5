/*
 * Runs each ad kind on the Ylh platform through AdShowHelper after initYlh. GDTAdSdk.ecpm is set
 * per test and read back divided by 100. Event order differs from the other platforms: the video
 * completes before the reward is verified, and full-screen reports no onVideoComplete. The tests
 * also cover a loaded full-screen ad that expires before its show and is loaded again, and an
 * empty id that fails.
 */
package com.alnedex.advert.wrap.manager.ylh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alnedex.advert.wrap.AdConfig;
import com.alnedex.advert.wrap.AdShowHelper;
import com.alnedex.advert.wrap.AdTestBase;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

/**
 * Every ad kind through AdShowHelper after AdConfig.initYlh, on the SDK stand-in.
 */
public class YlhPlatformTest extends AdTestBase {

    @Before
    public void initYlh() {
        AdConfig.initYlh(activity.getApplication(), "app-id");
    }

    @Test
    public void splashShowsThenDismissesAndFinishes() {
        AdShowHelper.showSplash(activity, container, listener);
        idle();
        // The splash adds one view and reports show, dismiss, then finish.
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss", "onAdFinish"), events);
    }

    @Test
    public void bannerReportsOneShowPerExposureAndClicks() {
        AdShowHelper.showBanner(activity, container, listener);
        idle();
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("onAdShow", "onAdClick"), events);
    }

    @Test
    public void nativeAdShowsOnceLoadedAndLoadsTheNext() {
        // The native ad needs the container on screen in this test.
        activity.setContentView(container);
        AdShowHelper.preloadInterstitial(activity);
        assertFalse(AdShowHelper.showNativeAd(container, listener));
        idle();
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        View first = container.getChildAt(0);
        idle();
        // Only one onAdLoad precedes the show here, unlike on GroMore and TopOn.
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdLoad"), events);
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        // The second show replaces the first view rather than adding beside it, so one child
        // remains and it is a new view.
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void rewardVideoShowsRewardsAndCountsTheClose() {
        GDTAdSdk.ecpm = 1234;
        AdShowHelper.preloadRewardVideo(activity);
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        // 1234 divided by 100 gives 12.34. The small tolerance covers the inexact binary division.
        assertEquals(12.34, AdShowHelper.getRewardPrice(), 1e-9);
        assertTrue(AdShowHelper.showRewardVideo(listener));
        idle();
        // Completion comes before the reward check on this platform, and the close count still
        // comes before onAdClose.
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "onRewardVerify(true)", "event.reward=1",
                "onAdClose"), events);
    }

    @Test
    public void fullScreenShowsAndCountsTheClose() {
        GDTAdSdk.ecpm = 800;
        AdShowHelper.preloadFullScreen(activity);
        idle();
        assertEquals(8.0, AdShowHelper.getFullScreenPrice(), 1e-9);
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
        idle();
        // No onVideoComplete; 800 reads back as 8.0.
        assertEquals(Arrays.asList("onAdShow", "event.table=1", "onAdClose"), events);
    }

    /** A loaded ad that expired before its show is loaded again. */
    @Test
    public void expiredFullScreenAdIsLoadedAgain() {
        AdShowHelper.preloadFullScreen(activity);
        idle();
        // An hour on the clock is enough for the loaded ad to expire. The show then fails and a
        // new load starts, which idle completes, so the next show succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertFalse(AdShowHelper.showFullScreenVideo(listener));
        idle();
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
    }

    @Test
    public void emptyAdIdFailsTheLoadAndTheShow() {
        AdConfig.rewardVideoId = "";
        AdShowHelper.preloadRewardVideo(activity);
        // Shown without idle after the preload. Only one event.onAdFailed is expected, followed by
        // onAdError to the show's listener.
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(Arrays.asList("event.onAdFailed", "onAdError"), events);
    }
}
