// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded(boolean isTimeout);

    void onNoAdError(AdError adError);

    void onAdLoadTimeout();

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    /** The shown splash has ended; eyeAd is the ad it leaves on screen, or null. */
    void onSplashEyeAd(ATAdInfo adInfo, IATSplashEyeAd eyeAd);
}
