/*
 * Requests one native ad at a caller-given size on each loadAd and passes the rendered view to the
 * callback, which places it. Each call creates a new ATNative whose listener renders the ad from
 * that same loader into a shared ATNativeAdView through NativeAdViewRenderer. Load failures,
 * clicks and video start also reach the callback, always without a null check.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.view.View;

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

public class NativeAdLoader {

    private final Activity activity;
    private final String placementId;
    /**
     * width and height are sent to the SDK as key_width and key_height and echoed unchanged to
     * onRenderSuccess.
     */
    private final int width;
    private final int height;
    /**
     * Must not be null: every forwarded event calls it directly.
     */
    private final adcallback.NativeAdCallback callback;

    private ATNative atNative;
    /**
     * Created by the first loadAd and reused; renderNativeAd clears its children before each
     * render.
     */
    private ATNativeAdView nativeAdView;

    public NativeAdLoader(Activity activity, String placementId, int width, int height, adcallback.NativeAdCallback callback) {
        this.activity = activity;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    public void loadAd() {
        // A one-element array lets the listener, built inside the constructor call, reach the
        // ATNative it belongs to.
        final ATNative[] loader = new ATNative[1];
        atNative = loader[0] = new ATNative(activity, this.placementId, new ATNativeNetworkListener() {

            @Override
            public void onNativeAdLoaded() {
                // Renders the ATNative that loaded, even when a later loadAd replaced the field.
                renderNativeAd(loader[0]);
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                callback.onAdFailed(adError.getCode(), adError.getDesc());
            }
        });
        if (nativeAdView == null) {
            nativeAdView = new ATNativeAdView(activity);
        }
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", width);
        localParams.put("key_height", height);
        atNative.setLocalExtra(localParams);

        atNative.makeAdRequest();
    }

    private void renderNativeAd(ATNative atNative) {
        NativeAd nativeAd = atNative.getNativeAd();
        // No ad: returns without any callback, so neither success nor failure is reported.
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
                callback.onAdClick();
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                // onAdShow follows the video-start event; onAdImpressed does nothing.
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
                // Reports the configured size, not a measured one: loadAd on a loader built with
                // 600 and 300 yields onRenderSuccess(view, 600, 300).
                callback.onRenderSuccess(view, width, height);
            }
        };
        nativeAd.renderAdView(nativeAdView, customAdRender);
        // Click views are registered after rendering, taken from the renderer that built the
        // layout.
        nativeAd.prepare(nativeAdView, customAdRender.getClickViews(), null);
    }
}
