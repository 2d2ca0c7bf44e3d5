// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * A banner is its own view: a loaded banner shows its placement id and reports one exposure;
 * a click on it reports onADClicked. destroy stops further callbacks.
 */
public class UnifiedBannerView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> report(listener::onADClicked));
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.loadError(posId);
        report(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            setText(posId);
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private void report(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
