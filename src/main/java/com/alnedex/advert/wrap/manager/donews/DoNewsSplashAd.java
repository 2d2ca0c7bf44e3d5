/*
 * Loads and shows a splash ad into a given container on every show call, with a timeout value of
 * 5000 passed to the SDK. Click, dismiss, error and show events are forwarded to the
 * SplashAdListener.
 */
package com.alnedex.advert.wrap.manager.donews;

import android.app.Activity;
import android.view.ViewGroup;

import com.donews.ads.mediation.v2.api.DoNewsAdManagerHolder;
import com.donews.ads.mediation.v2.api.DoNewsAdNative;
import com.donews.ads.mediation.v2.framework.bean.DoNewsAD;

import adunit.SplashAd;
import adlistener.SplashAdListener;

/**
 * Each show call loads a splash ad and shows it in the given container.
 */
public class DoNewsSplashAd implements SplashAd {

    private String positionId;

    /**
     * show passes this to the SDK as it is, with no null check or UI-thread switch, so the caller
     * picks the thread and must call init first.
     */
    private Activity activity;

    @Override
    public void init(Activity activity, String positionId) {
        this.positionId = positionId;
        this.activity = activity;
    }

    @Override
    public void show(ViewGroup view, SplashAdListener listener) {
        DoNewsAD doNewsAD = new DoNewsAD.Builder()
                .setPositionId(positionId)
                .setView(view)
                .setTimeOut(5000)
                .build();

        // A fresh native object per show means nothing is preloaded or reused between calls.
        DoNewsAdNative doNewsAdNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative.loadAndShowSplash(activity, doNewsAD, new DoNewsAdNative.SplashListener() {
            @Override
            public void a() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void b() {
                // b() raises onAdDismiss and then onAdFinish, both on the same listener.
                if (listener != null) {
                    listener.onAdDismiss();
                    listener.onAdFinish();
                }
            }

            @Override
            public void c(int errCode, String msg) {
                // The integer code is forwarded as its decimal text.
                if (listener != null) {
                    listener.onAdError(String.valueOf(errCode), msg);
                }
            }

            // d, e and g are ignored, so those SDK events produce no listener call.
            @Override
            public void d() {

            }

            @Override
            public void e() {

            }

            @Override
            public void f() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void g(int errCode, Object o) {

            }
        });
    }

    @Override
    public void release() {
        activity = null;
    }
}
