// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen interstitial: a load reports onADReceive or onNoAD; a show of a loaded ad reports
 * onADOpened, onADExposure, then onADClosed. One load gives one show.
 */
public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        final AdError error = GDTAdSdk.loadError(posId);
        handler.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
        });
    }

    /** True while a loaded ad has not been shown. */
    public boolean isValid() {
        return loaded;
    }

    public void showFullScreenAD(Activity activity) {
        loaded = false;
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.ecpm);
    }
}
