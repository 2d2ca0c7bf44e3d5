// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * A splash ad. loadAd() readies one; show() puts a view showing the placement id into the
 * container, reports the show, and the splash then ends through onSplashEyeAd with no eye ad. A
 * click on the view reports onAdClick. Callbacks are posted to the main looper.
 */
public class ATSplashAd {

    private final String placementId;
    private final ATSplashAdListener listener;
    /** The ready ad, or null while none is. */
    private ATAdInfo ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Size hints for the request; the stand-in's ad fits any size, so it needs none. */
    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        AdError error = ATSDK.loadError(placementId);
        ATSDK.post(() -> {
            if (error != null) {
                listener.onNoAdError(error);
            } else {
                ready = new ATAdInfo(ATSDK.ecpm);
                listener.onAdLoaded(false);
            }
        });
    }

    /** Shows the ready ad once; does nothing while none is ready. */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = ready;
        if (info == null) {
            return;
        }
        ready = null;
        TextView view = new TextView(activity);
        view.setText(placementId);
        view.setOnClickListener(v -> ATSDK.post(() -> listener.onAdClick(info)));
        container.addView(view);
        ATSDK.post(() -> listener.onAdShow(info));
        ATSDK.post(() -> listener.onSplashEyeAd(info, null));
    }
}
