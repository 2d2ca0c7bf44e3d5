/*
 * Runs each ad kind on the GroMore platform through AdShowHelper, with the container on screen
 * before every test. Ad views here are TextViews showing their placement id, which shownId reads
 * to tell which placement rendered. GMMediationAdSdk.ecpm is read back as a price divided by 100.
 * The tests cover loading before a show and showing from inside onAdLoad. They also cover the
 * banner's delayed refresh, the next ad loading after a show or close, and an empty id making the
 * load fail.
 */
package com.alnedex.advert.wrap.manager.growmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnedex.advert.wrap.AdConfig;
import com.alnedex.advert.wrap.AdShowHelper;
import com.alnedex.advert.wrap.AdTestBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * Every ad kind through AdShowHelper after AdConfig.initGrowMore, on the GroMore stand-in.
 */
public class GroMorePlatformTest extends AdTestBase {

    @Before
    public void putContainerOnScreen() {
        // Puts the container on screen for every test.
        activity.setContentView(container);
    }

    private void initGrowMore() {
        // Called inside each test rather than in setup, so a test can set ecpm or empty an id
        // first.
        AdConfig.initGrowMore(activity.getApplication(), "app-id", "app-key", false);
    }

    /** The placement id shown by the one ad view in the container. */
    private String shownId() {
        // Asserts exactly one child first, so a second stacked ad view fails the test instead of
        // going unseen.
        assertEquals(1, container.getChildCount());
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void splashShowsItsViewThenEnds() {
        initGrowMore();
        AdShowHelper.showSplash(activity, container, listener);
        idle();
        assertEquals("splash-id", shownId());
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss", "onAdFinish"), events);
    }

    @Test
    public void bannerShowsItsViewAndRefreshes() {
        initGrowMore();
        AdShowHelper.showBanner(activity, container, listener);
        idle();
        assertEquals("banner-id", shownId());
        // Only onAdShow has arrived at this point. Advancing the main looper's clock by 30 seconds
        // runs the delayed refresh, which adds onAdRefresh.
        assertEquals(Collections.singletonList("onAdShow"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Arrays.asList("onAdShow", "onAdRefresh"), events);
    }

    @Test
    public void nativeAdShowsOnceRenderedAndLoadsTheNext() {
        initGrowMore();
        AdShowHelper.preloadInterstitial(activity);
        assertFalse(AdShowHelper.showNativeAd(container, listener));
        idle();
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        assertEquals("native-id", shownId());
        View first = container.getChildAt(0);
        idle();
        // Two onAdLoad calls come before the show, and one more after it for the next ad.
        assertEquals(Arrays.asList("onAdLoad", "onAdLoad", "onAdShow", "onAdLoad"), events);
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        // The second show must place a different view than the first.
        assertNotSame(first, container.getChildAt(0));
    }

    /** onAdLoad comes once the view is kept, so a show from inside it succeeds. */
    @Test
    public void nativeAdShowsFromOnAdLoad() {
        initGrowMore();
        AdShowHelper.preloadInterstitial(activity);
        Recorder showOnLoad = new Recorder() {
            @Override
            public void onAdLoad() {
                // Same guard as elsewhere: only the first onAdLoad, while the container is empty,
                // shows.
                if (container.getChildCount() == 0) {
                    events.add("shown=" + AdShowHelper.showNativeAd(container, this));
                }
            }
        };
        assertFalse(AdShowHelper.showNativeAd(container, showOnLoad));
        idle();
        // The override replaces recording, so none of the usual onAdLoad calls appear. The nested
        // show succeeded before onAdShow.
        assertEquals(Arrays.asList("shown=true", "onAdShow"), events);
    }

    @Test
    public void rewardVideoShowsOnceLoadedAndLoadsTheNextAfterClose() {
        // Read back as one hundredth: 1250 gives a price of 12.5.
        GMMediationAdSdk.ecpm = 1250;
        initGrowMore();
        AdShowHelper.preloadRewardVideo(activity);
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertTrue(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(Arrays.asList("onAdShow", "onRewardVerify(true)", "onVideoComplete",
                "event.reward=1", "onAdClose"), events);
        assertEquals(12.5, AdShowHelper.getRewardPrice(), 0);
        // After the close the next ad has loaded, so another show succeeds.
        assertTrue(AdShowHelper.showRewardVideo(listener));
    }

    @Test
    public void fullScreenVideoShowsAndLoadsTheNextAfterClose() {
        // Read back as one hundredth: 800 gives 8.0.
        GMMediationAdSdk.ecpm = 800;
        initGrowMore();
        AdShowHelper.preloadFullScreen(activity);
        idle();
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
        idle();
        assertEquals(Arrays.asList("onAdShow", "onVideoComplete", "event.table=1", "onAdClose"), events);
        assertEquals(8.0, AdShowHelper.getFullScreenPrice(), 0);
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
    }

    @Test
    public void emptyAdIdFailsTheLoadAndTheShow() {
        // Emptied before init. The load fails and the show fails: two event.onAdFailed, then
        // onAdError.
        AdConfig.rewardVideoId = "";
        initGrowMore();
        AdShowHelper.preloadRewardVideo(activity);
        idle();
        assertFalse(AdShowHelper.showRewardVideo(listener));
        idle();
        assertEquals(Arrays.asList("event.onAdFailed", "event.onAdFailed", "onAdError"), events);
    }
}
