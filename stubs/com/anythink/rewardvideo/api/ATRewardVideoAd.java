// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.function.Consumer;

/**
 * A reward video. load() readies one ad; show() plays it: play start, reward, play end, close.
 * Callbacks are posted to the main looper and go to the listener set when they run, so setting a
 * null listener stops them.
 */
public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;
    /** The ready ad, or null while none is. */
    private ATAdInfo ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = ATSDK.loadError(placementId);
        fire(l -> {
            if (error != null) {
                l.onRewardedVideoAdFailed(error);
            } else {
                ready = new ATAdInfo(ATSDK.ecpm);
                l.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    /** Plays the ready ad once; does nothing while none is ready. */
    public void show(Activity activity) {
        ATAdInfo info = ready;
        if (info == null) {
            return;
        }
        ready = null;
        fire(l -> l.onRewardedVideoAdPlayStart(info));
        fire(l -> l.onReward(info));
        fire(l -> l.onRewardedVideoAdPlayEnd(info));
        fire(l -> l.onRewardedVideoAdClosed(info));
    }

    private void fire(Consumer<ATRewardVideoListener> callback) {
        ATSDK.post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }
}
