// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * Splash: fetchAndShowIn puts a view showing the placement id into the container, reports
 * onADPresent and onADExposure, and then ends with onADDismissed. A click reports onADClicked.
 */
public class SplashAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        final AdError error = GDTAdSdk.loadError(posId);
        handler.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            TextView view = new TextView(container.getContext());
            view.setText(posId);
            view.setOnClickListener(v -> handler.post(listener::onADClicked));
            container.addView(view);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
