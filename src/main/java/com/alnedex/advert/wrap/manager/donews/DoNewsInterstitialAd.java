/*
 * Keeps one full-screen ad loaded ahead of use and reports its price. init stores the activity,
 * position id and load callback and starts loadAd. The SDK listener sets ready when an ad arrives,
 * and show plays the ad on the UI thread only while ready is true. The close callback clears ready
 * and loads the next ad, the loading flag stops overlapping requests, and the price callback fills
 * ecpm for getPrice.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.chasen.library_donews.utils.DensityUtil;
import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import adunit.InterstitialAd2;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

public class DoNewsInterstitialAd implements InterstitialAd2 {
    private String positionId;
    private Activity activity;

    private AdLoadCallback callback;

    /**
     * Replaced on every show call, so SDK events from then on go to the most recent caller's
     * listener.
     */
    private FullScreenAdListener listener;

    private DoNewsAdNative adNative;

    /**
     * Set when a load finishes and cleared only by the close callback, so repeated show calls
     * before a close all return true.
     */
    private boolean ready;

    /**
     * True from the start of loadAd until the ad is shown or an error arrives. A successful load
     * leaves it true, so loadAd calls made while an ad waits unshown return at once.
     */
    private boolean loading;

    @Override
    public double getPrice() {
        return ecpm;
    }

    private double ecpm;

    @Override
    public boolean show(FullScreenAdListener listener) {
        if (activity == null) {
            return false;
        }

        this.listener = listener;

        // Without a loaded ad, show starts a load and returns false; the caller has to try again
        // after onAdLoaded.
        if (!ready) {
            loadAd();
            return false;
        }


        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adNative.showInterstitialFullAd();
            }
        });

        // true only means the show was posted to the UI thread, not that the ad has appeared.
        return true;
    }

    @Override
    public void init(Activity activity, String positionId, AdLoadCallback callback) {
        this.activity = activity;
        this.positionId = positionId;
        this.callback = callback;

        loadAd();
    }

    @Override
    public void loadAd() {
        if (loading) {
            return;
        }

        loading = true;

        DisplayMetrics dm = new DisplayMetrics();
        // loadAd reads activity directly, so init has to have run first.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The template is 40 dp narrower and 60 dp shorter than the screen, so a screen of 360 by
        // 640 dp gives 320 by 580 dp.
        int expressWidth = DensityUtil.px2dip(activity, screenWidth) - 40;
        int expressHeight = DensityUtil.px2dip(activity, screenHeight) - 60;

        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionId(positionId)
                .setExpressViewWidth(expressWidth)//广告模板的宽度，单位：dp;
                .setExpressViewHeight(expressHeight)//广告模板的高度，单位：dp;
                .setUserID("User123456")
                .setOrientation(1)
                .build();

        // A new native instance is created on every load, replacing the one that show
        // uses.
        adNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        adNative.loadInterstitialFullAd(activity, doNewsAD, new DoNewsAdNative.InterstitialFullAdListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void c() {
                if (listener != null) {
                    listener.onAdClose();
                }

                // Clearing ready before reloading makes show return false until the next ad has
                // loaded.
                ready = false;
                loadAd();
            }

            @Override
            public void d() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void e(int code, String error) {
                // Load failure is the only path that notifies the load callback of an error; h and
                // j report only to the listener.
                loading = false;
                if (callback != null) {
                    callback.onAdLoadFailed();
                }
                if (listener != null) {
                    listener.onAdError(String.valueOf(code), error);
                }
            }

            @Override
            public void f() {
                // ready is set before onAdLoaded, so a callback that shows the ad straight away
                // succeeds.
                ready = true;
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void g() {
                loading = false;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void h(int code, String error) {
                loading = false;
                if (listener != null) {
                    listener.onAdError(String.valueOf(code), error);
                }
            }

            @Override
            public void i(int errCode, Object o) {
                // Objects of any other type leave the previous price in place.
                if (o instanceof DnUnionBean) {
                    String ecpmStr = ((DnUnionBean) o).getCurrentEcpm();
                    try {
                        // A value such as "12.5" gives 12.5, while null or non-numeric text throws
                        // and sets ecpm to 0.
                        ecpm = Double.parseDouble(ecpmStr);
                    }catch (Exception e){
                        ecpm=0;
                    }
                }
            }

            @Override
            public void j(int code, String error) {
                loading = false;
                if (listener != null) {
                    listener.onAdError(String.valueOf(code), error);
                }
            }

            @Override
            public void k(boolean b) {
                if (listener != null) {
                    listener.onRewardVerify(b);
                }
            }

            @Override
            public void l() {

            }
        });
    }

    /**
     * release destroys the SDK object and drops activity, callback and listener, but leaves ready
     * and loading unchanged.
     */
    @Override
    public void release() {
        activity = null;

        callback = null;

        listener = null;

        if (adNative != null) {
            adNative.destroy();
            adNative = null;
        }
    }
}
