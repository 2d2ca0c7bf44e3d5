/*
 * Loads an SDK splash ad and displays it at once in a caller's container. init only stores the
 * activity and placement. Each show builds a new ATSplashAd whose onAdLoaded callback shows that
 * ad. Errors, timeouts, impressions, clicks and the splash-eye callback are forwarded to the
 * optional SplashAdListener.
 */
package com.alnedex.advert.wrap.manager.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.util.HashMap;
import java.util.Map;

public class ToponSplashAdapter implements adunit.SplashAd {
    private Activity activity;
    private String placementId;
    /**
     * Latest splash from show. The load callback reads this field, so once release nulls it, a
     * late load is not displayed.
     */
    private ATSplashAd splashAd;

    @Override
    public void init(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void show(ViewGroup container, adlistener.SplashAdListener listener) {
        splashAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean flag) {
                // The ad is shown straight from the load callback, into the container passed to
                // show.
                if (splashAd != null) {
                    splashAd.show(activity, container);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                if (listener != null) {
                    listener.onAdError(adError.getCode(), adError.getDesc());
                }
            }

            @Override
            public void onAdLoadTimeout() {
                if (listener != null) {
                    // A timeout reports code "-99" with message "timeout" through the same onAdError
                    // as no-fill errors.
                    listener.onAdError("-99", "timeout");
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // The splash-eye callback is what the listener receives as onAdDismiss, and no other
            // callback here sends it.
            public void onSplashEyeAd(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
        Map<String, Object> requestParams = new HashMap<>();
        // Width 1080 and height 1920 are sent on every request, whatever the device's screen size.
        requestParams.put("key_width", 1080);
        requestParams.put("key_height", 1920);
        splashAd.setLocalExtra(requestParams);
        splashAd.loadAd();
    }

    @Override
    public void release() {
        activity = null;
        splashAd = null;
    }
}
