/*
 * Wraps the ad SDK's native express ads as an InterstitialAd that places a rendered ad view into a
 * caller's ViewGroup. loadAd creates the SDK loader and requests one ad. onADLoaded keeps that ad
 * in adView and renders it, and show moves the prepared view into the parent, records it as
 * shownView and asks the same loader for the next ad. adView and shownView are shared between
 * show, the SDK callbacks and release. The listener gets events only after a show call has set it.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import adunit.InterstitialAd;
import adlistener.NativeAdListener;

public class NativeAdWrapper implements InterstitialAd {
    private Activity activity;
    private String posId;
    private NativeExpressAD nativeAd;
    /**
     * Set by show; SDK callbacks that arrive before the first show are dropped.
     */
    NativeAdListener listener;
    /**
     * Holds the next loaded view that is not yet on screen; null means show has nothing to
     * display.
     */
    private NativeExpressADView adView;
    /** The view last put on screen, destroyed when the next one replaces it or at release. */
    private NativeExpressADView shownView;

    @Override
    public void init(Activity activity, String posId) {
        this.activity=activity;
        this.posId=posId;
        loadAd();
    }

    @Override
    public boolean show(ViewGroup adParent,final NativeAdListener adListener) {
        this.listener=adListener;
        boolean loaded=false;
        // With no ready view, show only requests an ad and returns false.
        if(adView!=null){
            loaded=true;
            if(adParent.getChildCount()>0){
                adParent.removeAllViews();
            }
            // Destroying the view shown before frees its resources; removeAllViews above has
            // already detached it if the parent held it.
            if(shownView!=null)
                shownView.destroy();
            shownView=adView;
            adParent.addView(adView);
            // Cleared so that the next onADLoaded cannot destroy the view now on screen, and a
            // second show cannot attach it twice.
            adView=null;
            // 预加载下一条广告
            nativeAd.loadAD(1);
        }else{
            nativeAd.loadAD(1);
        }
        return loaded;
    }

    @Override
    public void loadAd(){
        // Full width with automatic height lets the SDK size the view to the parent's width.
        ADSize adSize=new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeAd = new NativeExpressAD(activity, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError e) {
                if(listener!=null)
                    listener.onAdError(String.valueOf(e.getErrorCode()),e.getErrorMsg());
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                if(listener!=null)
                    listener.onAdError("-99","unkown");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if(listener!=null)
                    listener.onAdLoad();
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if(list==null||list.size()==0)
                    return;
                // A newer load replaces a view that was never shown, and the old one is destroyed.
                if(adView!=null)
                    adView.destroy();
                adView = list.get(0);
                // The render result arrives in onRenderSuccess or onRenderFail. show checks only
                // adView and not the render state.
                adView.render();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if(listener!=null)
                    listener.onAdClick();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if(listener!=null)
                    listener.onAdShow();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video options are set after the listener is built and before the first request, so they
        // apply to it.
        nativeAd.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeAd.loadAD(1);
    }

    @Override
    public void release() {
        activity=null;
        nativeAd=null;
        listener=null;
        if(adView!=null){
            adView.destroy();
            adView=null;
        }
        if(shownView!=null){
            shownView.destroy();
            shownView=null;
        }
    }
}
