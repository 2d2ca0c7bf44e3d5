/*
 * Shows a GMBannerAd in a container the caller passes in and forwards its events to a
 * BannerAdListener. show first registers the event listener, then builds a slot and starts the
 * load. On a successful load the banner view is detached from any earlier parent and becomes the
 * only child of the container. release drops the activity and destroys the current banner.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import org.jetbrains.annotations.NotNull;

import adunit.BannerAd;
import adlistener.BannerAdListener;

/**
 * Holds only the activity and slot id until show. Each show call destroys the previous GMBannerAd,
 * builds a new one and loads it into the container it was given.
 */
public class BannerAdWrapper implements BannerAd {
    private Activity activity;
    private String adSlotId;
    private GMBannerAd bannerAd;

    @Override
    public void init(Activity activity, String adSlotId) {
        this.activity=activity;
        this.adSlotId=adSlotId;
    }

    @Override
    public void show(ViewGroup container,final BannerAdListener listener) {
        // The field is this class's only reference to the old banner, so it is destroyed before
        // being replaced.
        if (bannerAd!=null){
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, adSlotId);

        // --设置广告事件监听--
        bannerAd.setAdBannerListener(new GMBannerAdListener() {
            public void a() {
                if (listener!=null){
                    listener.onAdShow();
                }
            }

            /**
             * 广告被点击
             *
             **/
            public void b() {
                if (listener!=null){
                    listener.onAdClick();
                }
            }

            // c has an empty body, so whatever triggers it reaches no BannerAdListener method.
            public void c() {

            }

            /**
             * 广告被关闭
             *
             **/
            public void d() {
                if (listener!=null){
                    listener.onAdClose();
                }
            }

            /**
             * 广告被刷新
             *
             **/
            public void e() {
                if (listener!=null){
                    listener.onAdRefresh();
                }
            }

            /**
             * 获取广告视图失败
             *
             **/
            public void f(@NonNull @NotNull AdError adError) {
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }
        });

        // The slot is rebuilt with the same fixed values on every show; init's arguments only
        // reach the GMBannerAd constructor.
        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder().setBannerSize(-1).setRefreshTime(30).setAllowShowCloseBtn(true).build();
        bannerAd.loadAd(gmAdSlotBanner, new GMBannerAdLoadCallback(){

            // Load failures go to the same onAdError as display failures, with the numeric code
            // turned into a string by String.valueOf.
            public void a(AdError adError) {
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }

            // The container is cleared before the view is fetched, so if getBannerView returns
            // null the container is left empty.
            public void b() {
                container.removeAllViews();
                View bannerView = bannerAd.getBannerView();
                if (bannerView == null) {
                    return;
                }

                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that already has one, so it is detached first.
                ViewParent parent = bannerView.getParent();
                if (parent instanceof  ViewGroup){
                    ViewGroup parentView = (ViewGroup) parent;
                    parentView.removeView(bannerView);
                }

                container.addView(bannerView);
            }
        });
    }

    @Override
    public void release() {
        // After release the field is null, so a later show skips destroy and passes the activity
        // field, which stays null until init runs again.
        activity=null;
        if (bannerAd!=null){
            bannerAd.destroy();
        }
        bannerAd=null;
    }
}
