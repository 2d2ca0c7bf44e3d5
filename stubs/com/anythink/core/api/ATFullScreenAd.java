// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.core.api;

import android.app.Activity;

import java.util.function.Consumer;

/**
 * What the interstitial and the reward video share. load() readies one ad; show() plays it.
 * Callbacks are posted to the main looper and go to the listener set when they run, so setting a
 * null listener stops them.
 */
public abstract class ATFullScreenAd<L> {

    private final String placementId;
    private L listener;
    /** The ready ad, or null while none is. */
    private ATAdInfo ready;

    protected ATFullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = ATSDK.loadError(placementId);
        fire(l -> {
            if (error != null) {
                onLoadFailed(l, error);
            } else {
                ready = new ATAdInfo(ATSDK.ecpm);
                onLoaded(l);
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
        play(info);
    }

    protected abstract void onLoaded(L listener);

    protected abstract void onLoadFailed(L listener, AdError error);

    /** Fires the played ad's events, in order. */
    protected abstract void play(ATAdInfo info);

    protected void fire(Consumer<L> callback) {
        ATSDK.post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }
}
