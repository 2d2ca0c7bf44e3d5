/*
 * Loads an SDK native ad, renders it into a view ahead of time, and hands that view to a container
 * on the next show. loadAd creates an ATNative whose load callback calls renderAd. renderAd
 * attaches event listeners and renders through NativeAdViewRenderer, whose onRendered stores
 * renderedView and reports onAdLoad. show moves renderedView into the container, clears the field
 * and starts the next load, so each rendered view is shown at most once. The listener from the
 * latest show receives every callback, including those of loads started earlier.
 */
package com.alnedex.advert.wrap.manager.topon;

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

public class ToponNativeAdapter implements adunit.InterstitialAd {
    private Activity activity;
    private String placementId;
    private ATNative nativeLoader;
    private ATNativeAdView adView;
    /**
     * A non-null value means an ad is ready. show sets it back to null after attaching it.
     */
    private View renderedView;
    private adlistener.NativeAdListener listener;

    @Override
    public void init(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
        loadAd();
    }

    @Override
    public boolean show(ViewGroup container, adlistener.NativeAdListener listener) {
        this.listener = listener;
        if (renderedView != null) {
            container.removeAllViews();
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached first.
            ViewParent parent = renderedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(renderedView);
            }
            container.addView(renderedView);
            renderedView = null;
            // Showing uses up the view, so a replacement load starts at once for the following
            // show.
            loadAd();
            return true;
        } else {
            // With nothing rendered, show only starts a load and returns false. The listener set
            // above hears onAdLoad once rendering finishes.
            loadAd();
            return false;
        }
    }

    @Override
    public void loadAd() {
        // Each load replaces nativeLoader. The callback renders the loader that loaded, even when a
        // newer one has replaced it.
        final ATNative[] loader = new ATNative[1];
        nativeLoader = loader[0] = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                try {
                    renderAd(loader[0]);
                } catch (Throwable e) {
                    // A render error reaches the listener, and renderedView keeps its old value.
                    if (listener != null) {
                        listener.onAdFailed(e.getMessage());
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }
        });

        // One ATNativeAdView is reused across loads, and renderAd clears it before each render.
        if (adView == null) {
            adView = new ATNativeAdView(activity);
        }

        Map<String, Object> map = new HashMap<>();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        // Width is the default display's width in pixels, e.g. 1080 on a 1080-pixel-wide screen,
        // and height is sent as 0.
        int height = 0;
        map.put("key_width", width);
        map.put("key_height", height);
        nativeLoader.setLocalExtra(map);
        nativeLoader.makeAdRequest();
    }

    /**
     * Does nothing when the loader has no NativeAd. Callbacks read the listener field when they
     * fire, so a later show redirects the clicks and video starts of ads already rendered.
     */
    private void renderAd(ATNative ad) {
        NativeAd nativeAd = ad.getNativeAd();
        if (null != nativeAd) {
            if (null != adView) {
                adView.removeAllViews();
            }
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                }

                // onAdShow is sent only at video start, since onAdImpressed above is empty, so
                // non-video impressions reach no listener.
                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

                }
            });
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

                }
            });

            // Keeps the rendered view so the next show() can attach it
            NativeAdViewRenderer viewBinder = new NativeAdViewRenderer(activity) {
                @Override
                public void onRendered(View view) {
                    renderedView = view;
                    if (listener != null) {
                        listener.onAdLoad();
                    }
                }
            };
            nativeAd.renderAdView(adView, viewBinder);
            nativeAd.prepare(adView, viewBinder.getClickViews(), null);
        }
    }

    @Override
    public void release() {
        // loadAd reads activity, so init must run again before this adapter is reused.
        activity = null;
        if (adView != null) {
            adView.destory();
            adView = null;
        }
        nativeLoader = null;
        listener = null;
        renderedView = null;
    }
}
