// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen interstitial: a load reports onADReceive or onNoAD; a show of a loaded ad reports
 * onADOpened, onADExposure, then onADClosed. One load gives one show, until it expires.
 */
public class UnifiedInterstitialAD {
    /** How long a loaded ad stays valid: the stand-in's own choice. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;
    private long loadedAt;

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
            loadedAt = SystemClock.uptimeMillis();
            listener.onADReceive();
        });
    }

    /** True while a loaded ad has not been shown nor expired. */
    public boolean isValid() {
        return loaded && SystemClock.uptimeMillis() - loadedAt < VALID_MILLIS;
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
