/*
 * Writes one fixed info-level line per intercepted event under the AdIntercept tag. There are four
 * lines for reward ads and four for full-screen ads. Every public method goes through log, and
 * callers use the shared logger instance.
 */
package com.alnedex.advert.wrap.intercept;

import android.util.Log;

/**
 * Logs the reward and full-screen events that AdShowHelper intercepts.
 */
public class AdInterceptLogger {

    private static final String TAG = "AdIntercept";

    /**
     * The shared instance callers use; the logger holds no state of its own.
     */
    public static final AdInterceptLogger logger = new AdInterceptLogger();

    private void log(final String event) {
        Log.i(TAG, event);
    }

    public void logRewardShow() {
        log("reward show");
    }

    public void logRewardClick() {
        log("reward click");
    }

    public void logRewardClose() {
        log("reward close");
    }

    public void logRewardError() {
        log("reward error");
    }

    public void logFullScreenShow() {
        log("full screen show");
    }

    public void logFullScreenClick() {
        log("full screen click");
    }

    public void logFullScreenClose() {
        log("full screen close");
    }

    public void logFullScreenError() {
        log("full screen error");
    }
}
