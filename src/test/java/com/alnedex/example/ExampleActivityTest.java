/*
 * Builds the example activity under Robolectric and lets ten seconds of main-looper time pass, so
 * the delayed second round of ads runs too. It then checks that each of the five ads logged
 * onAdShow.
 */
package com.alnedex.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Runs the example under Robolectric and prints what its listeners log.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void everyAdKindReportsItsEvents() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExampleActivity.class).setup();
        // Ten seconds is well past the 1000 ms delay in onCreate, so showPreloadedAds and the
        // callbacks it posts get their turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Example")) {
            log.append(item.msg).append('\n');
        }
        for (String ad : new String[] {"splash", "banner", "native", "reward video", "full screen"}) {
            // The whole log is the failure message, so a missing ad is shown next to what was
            // logged.
            assertTrue(log.toString(), log.toString().contains(ad + ": onAdShow"));
        }
    }
}
