// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * One native express ad, showing its placement id. render reports onRenderSuccess; each time the
 * view is attached to a window it reports onADExposure; a click reports onADClicked. destroy stops
 * further callbacks.
 */
public class NativeExpressADView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setText(posId);
        setOnClickListener(v -> report(() -> listener.onADClicked(this)));
    }

    public void render() {
        report(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        report(() -> listener.onADExposure(this));
    }

    private void report(Runnable callback) {
        handler.post(() -> {
            if (!destroyed) {
                callback.run();
            }
        });
    }
}
