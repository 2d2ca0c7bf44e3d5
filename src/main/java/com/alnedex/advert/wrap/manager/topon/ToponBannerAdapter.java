/*
 * Puts an SDK banner into a caller-supplied container. init only records its arguments, and show
 * starts the load. The view enters the container only when the SDK reports it loaded. SDK
 * callbacks are forwarded to the optional BannerAdListener, and release destroys the banner view
 * from the latest show.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Holds the activity, the placement and the last banner. Every show builds a fresh ATBannerView.
 */
public class ToponBannerAdapter implements adunit.BannerAd {
    private Activity activity;
    private String placementId;
    /**
     * Points to the view from the latest show, and release destroys only this one.
     */
    private ATBannerView bannerView;

    @Override
    public void init(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void show(ViewGroup container, adlistener.BannerAdListener listener) {
        // A new view is made per call, so calling show twice with one container can add two
        // banners.
        ATBannerView bannerView = new ATBannerView(activity);
        this.bannerView = bannerView;
        bannerView.setPlacementId(placementId);
        // Width is the full screen width in pixels, e.g. 1080 on a 1080-pixel-wide display, and
        // the height wraps the banner's content.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // Adding the view only after load keeps an empty banner out of the layout. The
                // listener gets no call at this point, only onAdShow later.
                container.addView(bannerView);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
                // This clears everything in the container, including views the caller placed
                // there, not only banners from this adapter.
                container.removeAllViews();
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdRefresh();
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                // Refresh failures go through the same onAdError as load failures, and the banner
                // already shown stays in place.
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }
        });
        bannerView.loadAd();
    }

    @Override
    public void release() {
        // show reads activity for the view and the display metrics, so init must run again before
        // another show.
        activity = null;
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
