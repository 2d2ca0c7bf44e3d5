/*
 * Tests AdShowHelper behaviour that is not tied to one ad kind, mostly on the DoNews setup. It
 * checks the immediate answers given when ads are off, which activity owns each unit in
 * ActivityAdRegistry, close counting through AdCloseCounter, and failed loads reaching the event
 * listener. It also checks how long a custom ad view stays current during a reward video, and how
 * ad activities are detected by class name. Each test starts from AdTestBase's fresh registry and
 * config. Each test calls idle to run posted callbacks before checking results.
 */
package com.alnedex.advert.wrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adunit.RewardVideoAd;

public class AdShowHelperTest extends AdTestBase {

    @Test
    public void adsOffReportShowAndCloseAtOnceAndCreateNothing() {
        // With ads off, every show reports at once. The splash gives onAdShow then onAdDismiss.
        // The native, reward and full-screen shows each give onAdShow then onAdClose and return
        // true. The preload and banner calls add no event, so eight events in all.
        AdConfig.setEnabled(false);
        AdShowHelper.showSplash(activity, container, listener);
        assertTrue(AdShowHelper.showNativeAd(container, listener));
        assertTrue(AdShowHelper.showRewardVideo(listener));
        assertTrue(AdShowHelper.showFullScreenVideo(listener));
        AdShowHelper.preloadRewardVideo(activity);
        AdShowHelper.showBanner(activity, container, listener);
        assertEquals(Arrays.asList("onAdShow", "onAdDismiss", "onAdShow", "onAdClose",
                "onAdShow", "onAdClose", "onAdShow", "onAdClose"), events);
        // Prices read 0 when no unit exists, and the registry holds no reward, splash or banner
        // unit for the activity.
        assertEquals(0d, AdShowHelper.getRewardPrice(), 0);
        assertEquals(0d, AdShowHelper.getFullScreenPrice(), 0);
        assertNull(ActivityAdRegistry.instance.getRewardAd(activity));
        assertNull(ActivityAdRegistry.instance.getSplashAd(activity));
        assertNull(ActivityAdRegistry.instance.getBannerAd(activity));
    }

    @Test
    public void destroyingAnActivityReleasesItsAdsAndFallsBackToThePrevious() {
        // Each of two activities preloads its own reward ad, and the one registered last, the
        // second, is current.
        AdConfig.initDoNews(activity.getApplication(), "app-id");
        AdShowHelper.preloadRewardVideo(activity);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        AdShowHelper.preloadRewardVideo(second.get());
        idle();
        final RewardVideoAd secondAd = ActivityAdRegistry.instance.getCurrentRewardAd();
        assertSame(ActivityAdRegistry.instance.getRewardAd(second.get()), secondAd);

        // Destroying the second activity must release its unit, so a show on the held reference
        // returns false. The current reward ad then falls back to the first activity's unit, which
        // still shows.
        second.destroy();

        assertNull(ActivityAdRegistry.instance.getRewardAd(second.get()));
        assertFalse(secondAd.show(listener));
        assertSame(ActivityAdRegistry.instance.getRewardAd(activity), ActivityAdRegistry.instance.getCurrentRewardAd());
        assertTrue(AdShowHelper.showRewardVideo(listener));
    }

    @Test
    public void closesAreCountedAndReportedWithTheNewTotal() {
        AdConfig.initDoNews(activity.getApplication(), "app-id");
        AdShowHelper.preloadRewardVideo(activity);
        AdShowHelper.preloadFullScreen(activity);
        idle();
        // Both shows pass a null listener, yet each close must still be counted and reported with
        // the new total, 1 for reward and 1 for table.
        AdShowHelper.showRewardVideo(null);
        AdShowHelper.showFullScreenVideo(null);
        idle();
        assertTrue(events.contains("event.reward=1"));
        assertTrue(events.contains("event.table=1"));

        // Counts are read back after giving AdCloseCounter the activity. The full-screen close is
        // counted under table, so the full count stays 0.
        AdCloseCounter.setContext(activity);
        assertEquals(1, AdCloseCounter.getRewardCloseCount());
        assertEquals(1, AdCloseCounter.getTableCloseCount());
        assertEquals(0, AdCloseCounter.getFullCloseCount());
    }

    @Test
    public void failedLoadsReachTheEventListener() {
        AdConfig.initDoNews(activity.getApplication(), "app-id");
        // Empty reward and full-screen ids make both loads fail. The reward failure reaches the
        // event listener as onAdFailed and the full-screen failure as onAdSkipped, and no other
        // event is recorded.
        AdConfig.rewardVideoId = "";
        AdConfig.fullScreenId = "";
        AdShowHelper.preloadRewardVideo(activity);
        AdShowHelper.preloadFullScreen(activity);
        idle();
        assertEquals(Arrays.asList("event.onAdFailed", "event.onAdSkipped"), events);
    }

    @Test
    public void customAdViewIsCurrentOnlyWhileTheRewardVideoPlays() {
        AdConfig.initDoNews(activity.getApplication(), "app-id");
        // A custom view provider handed to showRewardVideo must be what AdConfig.getNativeAdView
        // returns inside onAdShow.
        final AdViewProvider adView = new AdViewProvider() {
            @Override
            public View createView(Context context) {
                return new View(context);
            }

            @Override
            public int getViewType() {
                return 1;
            }

            @Override
            public FrameLayout.LayoutParams createLayoutParams() {
                return new FrameLayout.LayoutParams(1, 1);
            }
        };
        AdShowHelper.preloadRewardVideo(activity);
        idle();
        final List<AdViewProvider> seen = new ArrayList<>();
        AdShowHelper.showRewardVideo(new Recorder() {
            @Override
            public void onAdShow() {
                seen.add(AdConfig.getNativeAdView());
            }
        }, adView);
        idle();
        assertEquals(Arrays.asList(adView), seen);
        // After the show's callbacks have run, the custom view is cleared back to null.
        assertNull(AdConfig.getNativeAdView());
    }

    /**
     * A plain subclass whose class name is AdActivity.
     */
    public static class AdActivity extends Activity {
    }

    /**
     * The AdActivity class counts as an ad activity, while the plain Activity from the base setup
     * does not.
     */
    @Test
    public void adActivitiesAreKnownByName() {
        assertTrue(AdActivityChecker.isAdActivity(new AdActivity()));
        assertFalse(AdActivityChecker.isAdActivity(activity));
    }
}
