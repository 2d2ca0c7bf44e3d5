// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;
import com.anythink.core.api.AdError;

/**
 * A reward video. show() plays it: play start, reward, play end, close.
 */
public class ATRewardVideoAd extends ATFullScreenAd<ATRewardVideoListener> {

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    protected void onLoaded(ATRewardVideoListener listener) {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(ATRewardVideoListener listener, AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void play(ATAdInfo info) {
        fire(l -> l.onRewardedVideoAdPlayStart(info));
        fire(l -> l.onReward(info));
        fire(l -> l.onRewardedVideoAdPlayEnd(info));
        fire(l -> l.onRewardedVideoAdClosed(info));
    }
}
