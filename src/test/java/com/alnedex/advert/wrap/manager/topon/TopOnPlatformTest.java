/*
 * Runs each ad kind on the TopOn platform through AdShowHelper, with ATSDK.ecpm set to 42.5 before
 * initTopOn and the container on screen. Prices read back unscaled, as 42.5. Besides the event
 * order of each kind, the tests check that destroying the activity releases the full-screen
 * adapter. They also check that a load still pending at destroy sends no event, and that a
 * released adapter given init again loads and shows.
 */
package com.alnedex.advert.wrap.manager.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alnedex.advert.wrap.ActivityAdRegistry;
import com.alnedex.advert.wrap.AdConfig;
import com.alnedex.advert.wrap.AdShowHelper;
import com.alnedex.advert.wrap.AdTestBase;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import adunit.InterstitialAd2;
import adunit.RewardVideoAd;

/**
 * Every TopOn ad kind, shown through AdShowHelper after AdConfig.initTopOn, against the SDK stand-in.
 */
public class TopOnPlatformTest extends AdTestBase {

    @Before
    public void initTopOn() {
        // Set before init; both prices must read back as exactly this value.
        ATSDK.ecpm = 42.5;
        AdConfig.initTopOn(activity.getApplication(), "app-id", "app-key", false);
        activity.setContentView(container);
    }

    @Test
    public void splashShowsItsViewThenDismisses() {
        AdShowHelper.showSplash(activity, container, listener);
        idle();
        assertEquals("splash-id", ((TextView) container.getChildAt(0)).getText().toString());
        // Unlike DoNews and GroMore, the TopOn splash ends at onAdDismiss with no onAdFinish.
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss"), events);
    }

    @Test
    public void bannerLandsInContainerAndReportsClick() {
        AdShowHelper.showBanner(activity, container, listener);
        idle();
        View banner = container.getChildAt(0);
        // The banner is the SDK's own ATBannerView placed directly in the container. Its click is
        // reported only after idle.
        assertTrue(banner instanceof ATBannerView);
        banner.performClick();
        idle();
        assertEquals(Arrays.asList("onAdShow", "onAdClick"), events);
    }

    @Test
    public void nativeAdShowsOnceRenderedAndLoadsTheNext() {
        AdShowHelper.preloadInterstitial(activity);
        assertFalse(AdShowHelper.showNativeAd(container, listener));
        idle();
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        TextView ad = (TextView) container.getChildAt(0);
        // The native ad view is a TextView carrying the placement id as its text.
        assertEquals("native-id", ad.getText().toString());
        idle();
        ad.performClick();
        idle();
        // Two onAdLoad calls come before the show and one after it. The click is last because it
        // is performed after that load.
        assertEquals(Arrays.asList("onAdLoad", "onAdLoad", "onAdShow", "onAdLoad", "onAdClick"), events);
    }

    @Test
    public void rewardVideoPlaysOnceLoadedAndCountsClose() {
        AdShowHelper.preloadRewardVideo(activity);
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(42.5, AdShowHelper.getRewardPrice(), 0);
        assertTrue(AdShowHelper.showRewardVideo(listener));
        idle();
        // Same order as DoNews: show, reward check, completion, close count, then close.
        assertEquals(Arrays.asList("onAdShow", "onRewardVerify(true)", "onVideoComplete",
                "event.reward=1", "onAdClose"), events);
    }

    @Test
    public void fullScreenPlaysCountsCloseAndIsReleasedWithItsActivity() {
        AdShowHelper.preloadFullScreen(activity);
        idle();
        assertEquals(42.5, AdShowHelper.getFullScreenPrice(), 0);
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
        idle();
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "event.table=1", "onAdClose"), events);
        // The adapter is held across destroy so its field can be checked once the activity's units
        // are released.
        ToponInterstitialAdapter ad = (ToponInterstitialAdapter) ActivityAdRegistry.instance.getFullScreenAd(activity);
        controller.destroy();
        assertNull(ad.interstitialAd);
    }

    /** A load still pending when the activity goes must not reach the released adapters. */
    @Test
    public void releaseDuringLoadStopsItsCallbacks() {
        // Both loads are still posted when the activity is destroyed. Running them afterwards must
        // record nothing at all.
        AdShowHelper.preloadRewardVideo(activity);
        AdShowHelper.preloadFullScreen(activity);
        controller.destroy();
        idle();
        assertEquals(Collections.emptyList(), events);
    }

    /** A released adapter that is given an activity again loads and shows again. */
    @Test
    public void releasedAdsLoadAgainAfterInit() {
        // Adapters made straight from the factory, released, then given init again with the same
        // activity and id. One idle must load both, so each show returns true.
        RewardVideoAd reward = AdConfig.getAdFactory().createRewardVideoAd(activity, "reward-id", listener);
        InterstitialAd2 fullScreen = AdConfig.getAdFactory().createFullScreenAd(activity, "full-id", listener);
        reward.release();
        fullScreen.release();
        reward.init(activity, "reward-id", listener);
        fullScreen.init(activity, "full-id", listener);
        idle();
        assertTrue(reward.show(listener));
        assertTrue(fullScreen.show(listener));
    }

    @Test
    public void emptyAdIdFailsTheLoadAndTheShow() {
        // Emptied after initTopOn, and the load still fails. The expected events are two
        // event.onAdFailed, then onAdError.
        AdConfig.rewardVideoId = "";
        AdShowHelper.preloadRewardVideo(activity);
        idle();
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(Arrays.asList("event.onAdFailed", "event.onAdFailed", "onAdError"), events);
    }
}
