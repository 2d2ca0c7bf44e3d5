/*
 * Fetches a splash ad from the ad SDK and shows it in the caller's container in one step. It
 * passes dismissal, no-ad, presentation and click events to a SplashAdListener. init only stores
 * the activity and position id. Each show call creates a new SDK splash object bound to the given
 * listener and starts fetchAndShowIn. release drops the stored references.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import adunit.SplashAd;
import adlistener.SplashAdListener;

public class SplashAdWrapper implements SplashAd {
    private Activity activity;
    private String posId;
    private SplashAD splashAd;
    private SplashAdListener listener;

    @Override
    public void init(Activity activity, String posId) {
        this.activity=activity;
        this.posId=posId;
    }

    @Override
    public void show(ViewGroup container, SplashAdListener adListener) {
        this.listener=adListener;
        // A new SDK object for each show means repeated calls each start their own fetch, and the
        // latest listener receives the events.
        splashAd = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if(listener!=null) {
                    // A dismissal is reported as onAdDismiss then onAdFinish. A no-ad result reports
                    // only onAdError, so a caller waiting for onAdFinish must also handle onAdError.
                    listener.onAdDismiss();
                    listener.onAdFinish();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                if(listener!=null)
                    listener.onAdError(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }

            // Presentation maps to onAdShow; the exposure, tick and loaded callbacks below are not
            // forwarded.
            @Override
            public void onADPresent() {
                if(listener!=null)
                    listener.onAdShow();
            }

            @Override
            public void onADClicked() {
                if(listener!=null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADLoaded(long l) {

            }
        });
        // Loading and display happen in one call, so there is no separate load step or readiness
        // check.
        splashAd.fetchAndShowIn(container);
    }

    @Override
    public void release() {
        activity=null;
        splashAd=null;
        listener=null;
    }
}
