// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.function.Consumer;

/**
 * A full-screen video ad. load() readies one ad; show() plays it: show, video start, video end,
 * close. Callbacks are posted to the main looper and go to the listener set when they run, so
 * setting a null listener stops them.
 */
public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    /** The ready ad, or null while none is. */
    private ATAdInfo ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = ATSDK.loadError(placementId);
        fire(l -> {
            if (error != null) {
                l.onInterstitialAdLoadFail(error);
            } else {
                ready = new ATAdInfo(ATSDK.ecpm);
                l.onInterstitialAdLoaded();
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
        fire(l -> l.onInterstitialAdShow(info));
        fire(l -> l.onInterstitialAdVideoStart(info));
        fire(l -> l.onInterstitialAdVideoEnd(info));
        fire(l -> l.onInterstitialAdClose(info));
    }

    private void fire(Consumer<ATInterstitialListener> callback) {
        ATSDK.post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }
}
