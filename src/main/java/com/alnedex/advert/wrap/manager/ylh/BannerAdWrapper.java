/*
 * Shows a banner ad from the ad SDK inside a container the caller supplies, and passes the SDK's
 * no-ad, exposure, close and click events to a BannerAdListener. init only stores the activity and
 * position id. Each show call tears down the earlier banner view, builds a new one bound to the
 * given listener, attaches it and then starts loading, so the view is in the layout before its ad
 * arrives. release destroys the current view and drops the activity.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import adunit.BannerAd;
import adlistener.BannerAdListener;

public class BannerAdWrapper implements BannerAd {
    private Activity activity;
    private String posId;
    private UnifiedBannerView bannerView;

    @Override
    public void init(Activity activity, String posId) {
        this.activity=activity;
        this.posId=posId;
    }

    @Override
    public void show(ViewGroup container, final BannerAdListener adListener) {
        // Clearing the container and destroying the old view keeps at most one banner attached per
        // wrapper, so repeated show calls swap banners instead of stacking them.
        container.removeAllViews();
        if(bannerView!=null) {
            bannerView.destroy();
            bannerView = null;
        }
        // A fresh view for each show binds the SDK callbacks to this call's listener.
        bannerView = createBannerView(adListener);
        container.addView(bannerView);
        bannerView.loadAD();
    }

    @Override
    public void release() {
        this.activity=null;
        if(bannerView!=null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    private UnifiedBannerView createBannerView(final BannerAdListener adListener){
        return new UnifiedBannerView(activity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError e) {
                if(adListener!=null){
                    // The numeric error code is passed on as a string, and a null listener drops
                    // the event.
                    adListener.onAdError(String.valueOf(e.getErrorCode()),e.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {
                // One SDK exposure is reported as one onAdShow.
                if(adListener!=null){
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADClosed() {
                if(adListener!=null){
                    adListener.onAdClose();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                if(adListener!=null){
                    adListener.onAdClick();
                }
            }
        });
    }
}
