/*
 * Shows a banner ad inside a given container. loadBanner builds a new banner view for the stored
 * placement, sizes it to the full screen width and requests an ad. The view is added to the
 * container only after an ad loads. SDK events go to the optional callback, and a failed load
 * empties the container.
 */
package com.alnedex.topon.adutils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class BannerAdLoader {

    private final Activity activity;
    private final ViewGroup container;
    private final String placementId;
    private final adcallback.BannerCallback callback;

    public BannerAdLoader(Activity activity, String placementId, ViewGroup container, adcallback.BannerCallback callback) {
        this.activity = activity;
        this.placementId = placementId;
        this.container = container;
        this.callback = callback;
    }

    public void loadBanner() {
        // Each call builds its own view and listener; nothing here removes a banner added by an
        // earlier call.
        final ATBannerView banner = new ATBannerView(activity);
        banner.setPlacementId(placementId);

        // Width in pixels, for example 1080 on a 1080 by 2400 display; the height follows the
        // content.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        banner.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        banner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // The banner is attached only after a successful load, so one that fails never
                // takes space in the layout.
                container.addView(banner);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (callback != null)
                    callback.onAdFailed(adError.getCode(), adError.getDesc());
                // Runs after the callback and removes every child of the container, not only this
                // banner.
                container.removeAllViews();
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                if (callback != null)
                    callback.onAdClicked();
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                if (callback != null)
                    callback.onAdShow();
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (callback != null)
                    callback.onAdClosed();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                if (callback != null)
                    callback.onAdRefreshed();
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                // A failed auto refresh is reported like a failed load but leaves the container
                // alone, so the banner already shown stays.
                if (callback != null)
                    callback.onAdFailed(adError.getCode(), adError.getDesc());
            }
        });

        banner.loadAd();
    }

}
