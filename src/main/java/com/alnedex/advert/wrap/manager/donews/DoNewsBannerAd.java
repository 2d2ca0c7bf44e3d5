/*
 * Shows a banner ad inside a container the caller supplies. init stores the activity and position
 * id. Each show posts a task to the UI thread that sizes the ad to the screen width in dp, builds
 * a request bound to the container, and asks the SDK to load and show it. SDK callbacks are
 * forwarded to the BannerAdListener. Calling show before init does nothing, since activity is
 * still null.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.chasen.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import adunit.BannerAd;
import adlistener.BannerAdListener;

/**
 * Every show call builds a new request and loads and shows it at once. Nothing is cached
 * between calls.
 */
public class DoNewsBannerAd implements BannerAd {

    private String positionId;
    /**
     * Null until init and again after release.
     */
    private Activity activity;
    @Override
    public void init(Activity activity, String positionId) {
        this.positionId = positionId;
        this.activity = activity;
    }

    @Override
    public void show(ViewGroup view, BannerAdListener listener) {
        // Once release has cleared the activity, show does nothing and no listener method is
        // called.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A release that ran before this task also turns it into a no-op.
                if (activity == null) {
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // widthPixels is the full display width, so the banner is requested as wide as the
                // screen, converted to dp by DensityUtil.px2dip.
                int screenWidth = dm.widthPixels;
                int expressWidth = DensityUtil.px2dip(activity, screenWidth);
                DoNewsAD doNewsAD = new DoNewsAD.Builder()
                        .setPositionId(positionId)
                        .setExpressViewWidth(expressWidth)
                        .setExpressViewHeight(0.0F)
                        .setView(view)
                        .build();
                DoNewsAdNative doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
                // A new native object is created per show, so overlapping show calls run
                // independent requests, each into the container it was given.
                doNewsAdNative.loadAndShowBanner(activity, doNewsAD, new DoNewsAdNative.DoNewsBannerADListener() {
                    @Override
                    public void a() {
                        // Every forwarding callback checks listener for null, so show accepts a
                        // null listener.
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }

                    @Override
                    public void b() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }

                    @Override
                    public void c(int errCode, String msg) {
                        if (listener != null) {
                            // The integer code is passed on as text, so 4001 becomes "4001".
                            listener.onAdError(String.valueOf(errCode), msg);
                        }
                    }

                    // d and f are left empty, so those SDK events reach no listener.
                    @Override
                    public void d() {

                    }

                    @Override
                    public void e() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void f(int errCode, Object o) {

                    }
                });
            }
        });
    }

    @Override
    public void release() {
        // Only the activity is cleared, which turns later show calls into no-ops.
        activity = null;
    }
}
