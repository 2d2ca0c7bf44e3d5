/*
 * Preloads one rendered native ad view and puts it into a container on show, returning whether a
 * view was ready. loadAd sizes the request to the display width, renders the first ad returned,
 * and when rendering succeeds stores the detached view in adView. show uses that view, clears the
 * field and starts the next load at once, so at most one unused view is held. Events go to the
 * NativeAdListener set by the latest show. There is no loading flag, so each loadAd call starts a
 * new request.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adunit.InterstitialAd;
import adlistener.NativeAdListener;

public class NativeAdWrapper implements InterstitialAd {
    private Activity activity;
    private String adSlotId;
    private GMUnifiedNativeAd nativeAd;
    /**
     * Rendered view waiting for show; null before the first render succeeds and after each show
     * takes it.
     */
    private View adView;
    /**
     * Set only by show, so events from the load started in init reach no one until the first show.
     */
    private NativeAdListener listener;

    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        loadAd();
    }

    @Override
    public boolean show(ViewGroup container, NativeAdListener listener) {
        this.listener = listener;
        // With no rendered view, show only requests a load and returns false; the request goes out
        // even if an earlier one is still pending.
        if (adView == null) {
            loadAd();
            return false;
        }
        container.removeAllViews();
        container.addView(this.adView);
        // Cleared before reloading so the same view, now inside this container, is not added to a
        // second one; the next successful render refills it.
        adView = null;
        loadAd();
        return true;
    }

    @Override
    public void loadAd() {
        // getSize fills the point with the display size in pixels, so a 1080x2400 screen asks for
        // width 1080, with 0 passed as the height.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder() .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions()) .setAdStyleType(1)
                .setImageAdSize(width, 0)
                .setAdCount(1).build();

        // A new GMUnifiedNativeAd replaces the field on every call, and release destroys only the
        // one held at that time.
        nativeAd = new GMUnifiedNativeAd(activity, adSlotId);

        nativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            public void a(List<GMNativeAd> list) {
                // A null or empty list ends the load without calling any listener method.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the slot.
                GMNativeAd gmNativeAd = list.get(0);
                gmNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {
                    public void a() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    public void b() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    public void c(View view, String msg, int code) {
                        if (listener != null) {
                            listener.onAdError(String.valueOf(code), msg);
                        }
                    }

                    // adView is replaced only here. onAdLoad fires after the view is stored, so a
                    // show call made from inside onAdLoad already sees this view.
                    public void d(float width, float height) {

                        View adView = gmNativeAd.getExpressView();
                        if (adView == null) {
                            return;
                        }
                        ViewParent parent = adView.getParent();
                        if (parent instanceof ViewGroup) {
                            ViewGroup parentView = (ViewGroup) parent;
                            parentView.removeView(adView);
                        }
                        NativeAdWrapper.this.adView = adView;
                        if (listener != null) {
                            listener.onAdLoad();
                        }
                    }
                });
                // render is called only after the listener is attached, so the listener is in
                // place before rendering starts.
                gmNativeAd.render();
            }

            // Load failures use onAdFailed with the message alone, while render errors in c go to
            // onAdError with a code.
            public void b(@NotNull AdError adError) {
                if (listener != null) {
                    listener.onAdFailed(adError.message);
                }
            }
        });
    }

    @Override
    public void release() {
        // Clearing the stored view and listener means no callback from an ad still rendering
        // reaches the old listener.
        activity = null;
        adView = null;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
        listener = null;
    }
}
