// Stand-in for the GroMore SDK: what its full-screen ads share. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;

import java.util.function.Consumer;

/**
 * A full-screen ad. A loaded ad is ready until it is shown.
 */
public abstract class GMFullScreenAd extends GMBaseAd {
    private boolean ready;

    protected GMFullScreenAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /** Posts the error to onFail, or readies the ad and posts onLoaded. */
    protected void load(Consumer<AdError> onFail, Runnable onLoaded) {
        if (loadFails(onFail)) {
            return;
        }
        post(() -> {
            ready = true;
            onLoaded.run();
        });
    }

    public boolean isReady() { return ready; }

    /** Shows the ad: it is no longer ready, and its events are posted in order. */
    protected void play(Runnable... events) {
        ready = false;
        for (Runnable event : events) {
            post(event);
        }
    }

    public GMAdEcpmInfo getShowEcpm() { return new GMAdEcpmInfo(); }
}
