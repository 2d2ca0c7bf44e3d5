/*
 * Keeps one rewarded video loaded and plays it on request. init stores the activity, position id
 * and load callback and starts loadAd. The SDK listener marks ready on load, clears loading once
 * the video shows and reloads on close, while the price callback fills ecpm for getPrice. show
 * consumes the loaded ad by clearing ready before playing it, so each loaded ad is played once.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DnUnionBean;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import adunit.RewardVideoAd;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

public class DoNewsRewardVideoAd implements RewardVideoAd {

    private String positionId;

    private DoNewsAdNative adNative;

    private Activity activity;

    /**
     * Set by each show call, so close, click, reward and completion events go to the latest
     * caller's listener.
     */
    private FullScreenAdListener listener;

    private AdLoadCallback callback;

    private boolean ready = false;

    private boolean loading = false;

    @Override
    public double getPrice() {
        return ecpm;
    }

    private double ecpm;

    @Override
    public boolean show(FullScreenAdListener listener) {
        if (activity == null) return false;

        this.listener = listener;

        // A missing or unloaded ad makes show post a load to the UI thread and return false; if a
        // load is already running, loadAd returns without a new request.
        if (adNative == null || !ready) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });
            return false;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ready is cleared here rather than on close, so a second show before the reload
                // finishes returns false.
                ready = false;
                adNative.showRewardAd();
            }
        });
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

        // Unlike the full-screen unit, this request sets no view size.
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionId(positionId)
                .setOrientation(1)
                .build();

        // Each load replaces adNative with a new instance, and show uses whichever
        // instance is current.
        adNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        adNative.loadRewardVideo(activity, doNewsAD, new DoNewsAdNative.RewardVideoADListener() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onAdClose();
                }
                // The close callback reloads without touching ready, which show already cleared.
                // Loading was cleared when the video was shown, so this reload is not skipped.
                loadAd();
            }

            @Override
            public void b(int errCode, String msg) {
                // Only load failure and the show callback d clear loading; a successful load
                // leaves it set until the video is shown.
                loading = false;
                if (callback != null) {
                    callback.onAdLoadFailed();
                }

                if (listener != null) {
                    listener.onAdError(String.valueOf(errCode), msg);
                }
            }

            @Override
            public void c() {
                // ready is set before onAdLoaded, so a callback that shows the ad straight away
                // succeeds.
                ready = true;

                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void d() {
                loading = false;

                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void e(int errCode, Object o) {
                if (o instanceof DnUnionBean) {
                    String ecpmStr = ((DnUnionBean) o).getCurrentEcpm();
                    try {
                        // "8.25" parses to 8.25, while null or non-numeric text is caught and
                        // gives 0.
                        ecpm = Double.parseDouble(ecpmStr);
                    }catch (Exception e){
                        ecpm=0;
                    }
                }
            }

            @Override
            public void f() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void g(boolean b) {
                if (listener != null) {
                    listener.onRewardVerify(b);
                }
            }

            @Override
            public void h() {
            }

            @Override
            public void i() {
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        });
    }

    @Override
    public void release() {
        // ready and loading are not reset here; only the references are dropped and the SDK object
        // destroyed.
        activity = null;
        listener = null;
        callback = null;
        if (adNative != null) {
            adNative.destroy();
            adNative = null;
        }
    }
}
