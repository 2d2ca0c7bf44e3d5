/*
 * Runs each ad kind on the DoNews platform through AdShowHelper and checks the exact event order
 * each one produces. Loads finish only when idle runs the posted callbacks, so a show before idle
 * returns false and one after it returns true. Prices come back unscaled: an ecpm of 12.5 reads as
 * 12.5. Two tests show from inside the load callback to check that the ad is usable by then.
 */
package com.alnedex.advert.wrap.manager.donews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alnedex.advert.wrap.AdConfig;
import com.alnedex.advert.wrap.AdShowHelper;
import com.alnedex.advert.wrap.AdTestBase;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import adunit.InterstitialAd2;

/**
 * Every DoNews ad kind through AdShowHelper after AdConfig.initDoNews.
 */
public class DoNewsPlatformTest extends AdTestBase {

    @Before
    public void initDoNews() {
        // Set before any load starts. The reward and full-screen prices must read back as this
        // same 12.5.
        DoNewsAdManagerHolder.ecpm = 12.5;
        AdConfig.initDoNews(activity.getApplication(), "app-id");
    }

    @Test
    public void splashShowsAndEnds() {
        AdShowHelper.showSplash(activity, container, listener);
        idle();
        // The splash adds one view to the container and reports show, dismiss, then finish.
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss", "onAdFinish"), events);
    }

    @Test
    public void bannerShowsAndReportsClick() {
        AdShowHelper.showBanner(activity, container, listener);
        idle();
        assertEquals(1, container.getChildCount());
        // A click on the banner's view must reach the listener as onAdClick.
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onAdShow", "onAdClick"), events);
    }

    @Test
    public void nativeAdShowsOnceLoadedAndLoadsTheNext() {
        activity.setContentView(container);
        AdShowHelper.preloadInterstitial(activity);
        // Nothing is loaded until idle runs, so this first show fails. After the load the show
        // succeeds. A second show also succeeds, because the next ad loads after the first is
        // shown.
        assertFalse(AdShowHelper.showNativeAd(container, listener));
        idle();
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        assertEquals(1, container.getChildCount());
        idle();
        assertTrue(events.contains("onAdShow"));
        assertTrue(AdShowHelper.showNativeAd(container, listener));
    }

    /** The view is kept before onAdLoad, so a show from inside it succeeds. */
    @Test
    public void nativeAdShowsFromOnAdLoad() {
        activity.setContentView(container);
        AdShowHelper.preloadInterstitial(activity);
        Recorder showOnLoad = new Recorder() {
            @Override
            public void onAdLoad() {
                // The guard limits the nested show to the first onAdLoad, while the container is
                // still empty.
                if (container.getChildCount() == 0) {
                    events.add("shown=" + AdShowHelper.showNativeAd(container, this));
                }
            }
        };
        assertFalse(AdShowHelper.showNativeAd(container, showOnLoad));
        idle();
        // The show's result is recorded before onAdShow. No onAdLoad appears because the override
        // replaces the recording.
        assertEquals(Arrays.asList("shown=true", "onAdShow"), events);
    }

    @Test
    public void rewardVideoShowsRewardsAndCountsClose() {
        AdShowHelper.preloadRewardVideo(activity);
        // Before idle nothing is loaded, so the show returns false and adds no event.
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(12.5, AdShowHelper.getRewardPrice(), 0);
        assertTrue(AdShowHelper.showRewardVideo(listener));
        idle();
        // The close count is reported before onAdClose, after the reward check and video
        // completion.
        assertEquals(Arrays.asList("onAdShow", "onRewardVerify(true)", "onVideoComplete",
                "event.reward=1", "onAdClose"), events);
    }

    @Test
    public void fullScreenShowsAndCountsTableClose() {
        AdShowHelper.preloadFullScreen(activity);
        assertFalse(AdShowHelper.showFullScreenVideo(listener));
        idle();
        assertEquals(12.5, AdShowHelper.getFullScreenPrice(), 0);
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
        idle();
        // The full-screen flow has no reward step, and its close is counted under table.
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "event.table=1", "onAdClose"), events);
    }

    /** The ad is ready before onAdLoaded, so a show from inside it plays the ad. */
    @Test
    public void fullScreenShowsFromItsLoadCallback() {
        // The one-element array lets the anonymous callback reach the ad that create returns.
        // Since only idle runs before the callback, create itself starts the load.
        final InterstitialAd2[] ad = new InterstitialAd2[1];
        ad[0] = AdConfig.getAdFactory().createFullScreenAd(activity, "full-id", new Recorder() {
            @Override
            public void onAdLoaded() {
                // Guards against showing again on any later load.
                if (events.isEmpty()) {
                    events.add("shown=" + ad[0].show(listener));
                }
            }
        });
        idle();
        assertEquals(Arrays.asList("shown=true", "onAdShow", "onVideoComplete", "onAdClose"), events);
    }

    @Test
    public void emptyAdIdFailsTheLoadAndTheShow() {
        // With an empty id the load fails. The expected events are two event.onAdFailed, then
        // onAdError to the show's listener.
        AdConfig.rewardVideoId = "";
        AdShowHelper.preloadRewardVideo(activity);
        idle();
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(Arrays.asList("event.onAdFailed", "event.onAdFailed", "onAdError"), events);
    }
}
