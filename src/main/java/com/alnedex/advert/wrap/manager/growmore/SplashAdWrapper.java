/*
 * Loads a splash ad into a container passed to show and forwards its events to a SplashAdListener.
 * show registers the event listener, builds a slot with fixed values and starts the load. The
 * container is cleared and the ad shown in it only when the load callback's c runs. Timeouts, load
 * errors and display errors all reach the listener through onAdError.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import org.jetbrains.annotations.NotNull;

import adunit.SplashAd;
import adlistener.SplashAdListener;

/**
 * Holds only the activity and slot id until show. Each show call destroys the previous GMSplashAd
 * and creates a new one.
 */
public class SplashAdWrapper implements SplashAd {
    private Activity activity;
    private String adSlotId;
    /**
     * Last ad created by show; both the next show and release destroy it.
     */
    private GMSplashAd splashAd;

    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity=activity;
        this.adSlotId=adSlotId;
    }

    @Override
    public void show(ViewGroup container,final SplashAdListener listener) {
        if (splashAd!=null){
            splashAd.destroy();
        }
        //在当前界面创建GMSplashAd
        splashAd = new GMSplashAd(activity, adSlotId);
        //设置监听回调
        splashAd.setAdSplashListener(new GMSplashAdListener() {
            // Each forwarding method checks listener for null, so a null listener still lets the
            // ad load and show.
            public void a() {
                if (listener!=null){
                    listener.onAdShow();
                }
            }

            public void b() {
                if (listener!=null){
                    listener.onAdClick();
                }
            }

            // c maps to onAdDismiss and e to onAdFinish, two separate listener events.
            public void c() {
                if (listener!=null){
                    listener.onAdDismiss();
                }
            }

            public void d(@NonNull @NotNull AdError adError) {
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }

            public void e() {
                if (listener!=null){
                    listener.onAdFinish();
                }
            }
        });
        //创建广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder().setImageAdSize(1080,1920).setSplashPreLoad(true).setTimeOut(3000).setSplashButtonType(1).setDownloadType(1) .build();

        //请求广告
        splashAd.loadAd(adSlot, new GMSplashAdLoadCallback() {

            // Reported through onAdError with the fixed code "-99" and the message "load timeout",
            // the same path that b uses.
            public void a() {
                if (listener!=null){
                    listener.onAdError("-99","load timeout");
                }
            }

            public void b(AdError adError) {
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }

            // The container is emptied only on this success path, so after a timeout or error it
            // keeps whatever it held.
            public void c() {
                container.removeAllViews();
                // Checked again because release may have set splashAd to null after the load
                // started.
                if (splashAd != null) {
                    splashAd.showAd(container);
                }
            }
        });
    }

    @Override
    public void release() {
        // Only adSlotId survives release, so the next show builds its ad with a null activity
        // unless init runs first.
        activity=null;
        if (splashAd!=null){
            splashAd.destroy();
        }
        splashAd=null;
    }
}
