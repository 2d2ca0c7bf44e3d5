// Stand-in for the GroMore SDK: what its ads share. Plain code, not the SDK itself.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

import java.util.function.Consumer;

/**
 * An ad for one placement. Its callbacks are posted to the main looper and stop at destroy().
 */
public abstract class GMBaseAd {
    protected final Activity activity;
    protected final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    /** Stops every callback still to come. */
    public void destroy() { destroyed = true; }

    protected void post(Runnable callback) { postDelayed(callback, 0); }

    protected void postDelayed(Runnable callback, long delayMillis) {
        handler.postDelayed(() -> {
            if (!destroyed) {
                callback.run();
            }
        }, delayMillis);
    }

    /**
     * A load before init or for an empty placement id fails: this posts the error to the load
     * callback and returns true.
     */
    protected boolean loadFails(Consumer<AdError> callback) {
        final AdError error;
        if (TextUtils.isEmpty(GMMediationAdSdk.appId)) {
            error = new AdError(40001, "SDK not initialized");
        } else if (TextUtils.isEmpty(adUnitId)) {
            error = new AdError(40002, "empty ad unit id");
        } else {
            return false;
        }
        post(() -> callback.accept(error));
        return true;
    }

    /**
     * A view showing the placement id. Its first attach to a window posts onShow; a click posts
     * onClick, if there is one.
     */
    protected View adView(Runnable onShow, Runnable onClick) {
        TextView view = new TextView(activity);
        view.setText(adUnitId);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (onClick != null) {
            view.setOnClickListener(v -> post(onClick));
        }
        return view;
    }
}
