// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

/**
 * A banner, itself the view the app places. loadAd() fills it with a view showing the placement
 * id and reports it loaded, then shown; a click on it then reports onBannerClicked. It does not
 * refresh. Callbacks are posted to the main looper and stop at destroy().
 */
public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;
    /** The shown ad, or null before a load fills. */
    private ATAdInfo info;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            ATAdInfo clicked = info;
            if (clicked != null) {
                report(() -> listener.onBannerClicked(clicked));
            }
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** Stops the callbacks still to come and empties the banner. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public void loadAd() {
        AdError error = ATSDK.loadError(placementId);
        if (error != null) {
            report(() -> listener.onBannerFailed(error));
            return;
        }
        report(() -> {
            TextView view = new TextView(getContext());
            view.setText(placementId);
            removeAllViews();
            addView(view);
            info = new ATAdInfo(ATSDK.ecpm);
            listener.onBannerLoaded();
        });
        report(() -> listener.onBannerShow(info));
    }

    private void report(Runnable callback) {
        ATSDK.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
