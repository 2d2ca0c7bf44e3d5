/*
 * Loads and shows a full-screen interstitial ad from the ad SDK, and loads a new one after each
 * close. init stores the activity, position id and load callback, then starts the first load.
 * loadAd builds a new SDK ad object whose listener reports load results to the AdLoadCallback and
 * show-time events to the FullScreenAdListener set by the latest show call. The loading flag and
 * the price are shared between loadAd and the SDK callbacks, and getPrice returns the ad's eCPM
 * level divided by 100.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import adunit.InterstitialAd2;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

public class InterstitialAdWrapper implements InterstitialAd2 {
    private Activity activity;
    private String posId;
    private UnifiedInterstitialAD interstitialAd;
    private FullScreenAdListener listener;
    private boolean loading = false;
    private double price;
    private AdLoadCallback loadCallback;


    @Override
    public double getPrice() {
        // For example, an eCPM level string of "1250" gives 12.5; the price stays 0 until a level
        // parses.
        return price / 100;
    }

    @Override
    public boolean show(FullScreenAdListener adListener) {
        // The listener is stored before showing because the SDK callbacks read this field, so
        // events reach this caller.
        this.listener = adListener;
        // When no valid ad is ready, show starts a load and returns false, and the caller has to
        // call show again after onAdLoaded.
        if (interstitialAd.isValid()) {
            // Posting to the UI thread lets showFullScreenAD run there, whatever thread called
            // show.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.showFullScreenAD(activity);
                }
            });
            return true;
        } else {
            loadAd();
            return false;
        }
    }


    @Override
    public void init(Activity activity, String adId, AdLoadCallback loadCallback) {
        this.activity = activity;
        this.posId = adId;
        this.loadCallback = loadCallback;
        loadAd();
    }

    @Override
    public void loadAd() {
        // loading is cleared on receive, no ad, render failure, open or exposure, so loadAd calls
        // do nothing only while a request is in flight.
        if (loading) {
            return;
        }
        loading = true;
        // Each load replaces interstitialAd with a new SDK object, so isValid in show checks the
        // most recent request.
        interstitialAd = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                loading = false;
                try {
                    // A level that is missing or not a number throws inside the try, which leaves
                    // the previous price in place.
                    price = Double.parseDouble(interstitialAd.getECPMLevel());

                } catch (Exception e) {

                }
                if (loadCallback != null)
                    loadCallback.onAdLoaded();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                loading = false;
                if (loadCallback != null)
                    loadCallback.onAdLoadFailed();
                if (listener != null) {
                    listener.onAdError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADOpened() {
                loading = false;
                if (listener != null)
                    listener.onAdShow();
            }

            @Override
            public void onADExposure() {
                loading = false;

            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                try {
                    // The price is read again on close, before the reload below replaces the ad
                    // object.
                    price = Double.parseDouble(interstitialAd.getECPMLevel());
                } catch (Exception e) {

                }
                if (listener != null) {
                    listener.onAdClose();
                }
                // The next ad is requested after each close; loading was cleared on open or
                // exposure, so this request is not skipped.
                loadAd();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {
                loading = false;
                if (listener != null) {
                    // A render failure carries no SDK error, so a fixed code and message are
                    // reported, and loadCallback is not told.
                    listener.onAdError("-99", "unkown");
                }
            }
        });
        interstitialAd.loadFullScreenAD();
    }

    @Override
    public void release() {
        activity = null;
        interstitialAd = null;
        listener = null;
        loadCallback = null;
    }
}
