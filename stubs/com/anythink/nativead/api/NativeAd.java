// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.List;
import java.util.function.Consumer;

/**
 * One loaded native ad, titled with its placement id. renderAdView has the app's renderer make and
 * fill the ad's view inside an ATNativeAdView; prepare makes the given views take its clicks. Once
 * that view is attached to a window, the ad reports its impression and plays: impressed, video
 * start, video end. Callbacks are posted to the main looper and stop once the ATNativeAdView is
 * destroyed.
 */
public class NativeAd {

    private final String placementId;
    private final ATAdInfo info;
    private ATNativeEventListener listener;
    private ATNativeAdView adView;

    NativeAd(String placementId, ATAdInfo info) {
        this.placementId = placementId;
        this.info = info;
    }

    public String getTitle() {
        return placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ad has no close button, so this listener is never called. */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        this.adView = adView;
        View view = renderer.createView();
        adView.addView(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                fire(l -> l.onAdImpressed(adView, info));
                fire(l -> l.onAdVideoStart(adView));
                fire(l -> l.onAdVideoEnd(adView));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        renderer.renderAdView(view, this);
    }

    /** Makes each click view report onAdClicked; the stand-in draws no close button to lay out. */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams closeParams) {
        this.adView = adView;
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> fire(l -> l.onAdClicked(adView, info)));
        }
    }

    private void fire(Consumer<ATNativeEventListener> callback) {
        ATSDK.post(() -> {
            if (listener != null && !adView.destroyed) {
                callback.accept(listener);
            }
        });
    }
}
