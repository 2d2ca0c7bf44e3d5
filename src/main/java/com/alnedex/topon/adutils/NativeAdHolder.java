/*
 * Keeps one rendered native ad ready to place into a layout. A request starts at construction.
 * When it loads, the ad is rendered into a shared ATNativeAdView through NativeAdViewRenderer and
 * the result is kept in adView. attachTo empties the given parent, moves a kept view into it and
 * starts the next request, so each placed view is replaced by a fresh load. bindContainer places a
 * ready view at once or remembers the container so the next render lands there.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.alnedex.topon.utils.NativeAdViewRenderer;

import java.util.HashMap;
import java.util.Map;

public class NativeAdHolder {
    private Activity activity;
    /**
     * Rendered view waiting to be placed; null before the first render and after it is placed.
     */
    private View adView;
    /**
     * Set only by bindContainer when no view was ready; attachTo clears it, so it receives at most
     * one render.
     */
    private ViewGroup container;
    private adcallback.NativeAdCallback callback;
    private ATNative atNative;
    private String placementId;
    private ATNativeAdView nativeAdView;

    public NativeAdHolder(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        loadNative();
    }

    private void loadNative() {
        // atNative is replaced by each load, so the callback keeps the loader that loaded.
        final ATNative[] loader = new ATNative[1];
        // The one-element array lets the listener, built inside the constructor call, reach the
        // ATNative it belongs to.
        atNative = loader[0] = new ATNative(activity, this.placementId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                // A failed render leaves adView unchanged and is reported to the callback.
                try {
                    renderNativeAd(loader[0]);
                } catch (Throwable e) {
                    // A render failure gives no AdError, so a fixed "-99" code is reported.
                    if (callback != null)
                        callback.onAdFailed("-99", e.getMessage());
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (callback != null)
                    callback.onAdFailed(adError.getCode(), adError.getDesc());
            }
        });

        if (nativeAdView == null)
            nativeAdView = new ATNativeAdView(activity);

        Map<String, Object> localExtra = new HashMap<>();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        // key_width is the display width in pixels, for example 1080; key_height is passed as 0.
        localExtra.put("key_width", point.x);
        localExtra.put("key_height", 0);

        atNative.setLocalExtra(localExtra);

        atNative.makeAdRequest();
    }

    private void renderNativeAd(ATNative atNative) {
        NativeAd nativeAd = atNative.getNativeAd();
        // No ad from this loader: nothing is rendered and no callback runs.
        if (nativeAd == null) {
            return;
        }

        if (nativeAdView != null) {
            nativeAdView.removeAllViews();
        }
        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {

            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                if (callback != null)
                    callback.onAdClick();
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                if (callback != null)
                    callback.onAdShow();
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

            }
        });
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
            }
        });
        NativeAdViewRenderer customAdRender = new NativeAdViewRenderer(activity) {

            @Override
            public void onRendered(View view) {

                // Example: bindContainer(c) with nothing ready stores c. This render then sets
                // adView, and attachTo moves the view into c, clears adView and container, and
                // starts the next load.
                adView = view;
                // A container bound while no ad was ready gets the ad now
                if (container != null && container.getVisibility() == View.VISIBLE) {
                    attachTo(container, callback);
                }

                // Runs after any attachTo above, with the callback that call stored; the sizes are
                // always passed as 0.
                if (callback != null)
                    callback.onRenderSuccess(view, 0.0F, 0.0F);
            }
        };
        nativeAd.renderAdView(nativeAdView, customAdRender);
        nativeAd.prepare(nativeAdView, customAdRender.getClickViews(), null);
    }

    /**
     * Call nothing afterwards: attachTo and bindContainer start a new load, which needs the
     * activity.
     */
    public void release() {
        activity = null;
        nativeAdView = null;
        atNative = null;
        callback = null;
        adView = null;
        container = null;
    }

    public boolean attachTo(ViewGroup parent, adcallback.NativeAdCallback callback) {
        this.callback = callback;
        // Clears a container stored by bindContainer, so this call overrides it.
        container = null;

        // The parent is emptied even when no view is ready, and it stays empty until some later
        // call places a view.
        parent.removeAllViews();
        if (adView != null) {
            ViewParent myParent = adView.getParent();
            if (myParent instanceof ViewGroup) {
                ((ViewGroup) myParent).removeView(adView);
            }
            parent.addView(adView);
            adView = null;
            // The view is handed over, and a new load prepares the next one.
            loadNative();
            return true;
        } else {
            loadNative();
            return false;
        }
    }

    public void bindContainer(ViewGroup container) {
        // Passes a null callback, so after this call events reach no callback until attachTo is
        // given one.
        if (!attachTo(container, null)) {
            this.container = container;
        }
    }
}
