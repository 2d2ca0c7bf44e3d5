/*
 * Keeps one full-screen GMInterstitialFullAd loaded ahead of time and shows it on demand. Load
 * results go to an AdLoadCallback and display events to a FullScreenAdListener. init stores the
 * activity, slot id and callback and starts the first load. show plays the ad if it is ready and
 * otherwise requests another load. The loading flag, ecpm and the two callback fields are shared
 * by the public methods and the SDK callbacks, which reload after a close so the next show can
 * succeed.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import org.jetbrains.annotations.NotNull;

import adunit.InterstitialAd2;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

public class InterstitialAdWrapper implements InterstitialAd2 {
    private Activity activity;
    private String adSlotId;
    private GMInterstitialFullAd interstitialAd;
    private FullScreenAdListener listener;
    private AdLoadCallback loadCallback;
    /**
     * Set in loadAd and cleared only by SDK callbacks; until one of them runs, later loadAd calls
     * keep returning early.
     */
    private boolean loading = false;
    /**
     * Raw value parsed from getShowEcpm().getPreEcpm(); 0 until the first parse and whenever a
     * parse throws.
     */
    private double ecpm;

    @Override
    public double getPrice() {
        // Scales the stored value down by 100: a parsed "350" is returned as 3.5.
        return ecpm / 100d;
    }

    @Override
    public boolean show(FullScreenAdListener listener) {
        // Stored before the readiness check, so even a show that returns false routes the next
        // load's error to this listener.
        this.listener = listener;
        if (interstitialAd != null && interstitialAd.isReady()) {
            //show广告
            interstitialAd.showAd(activity);
            return true;
        } else {
            // If a load is already running this call does nothing; the caller only gets false and
            // can show again after loadCallback.onAdLoaded.
            loadAd();
        }
        return false;
    }

    @Override
    public void init(Activity activity, String adSlotId, AdLoadCallback loadCallback) {
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.loadCallback = loadCallback;
        // Loading starts during init, so the ad may already be ready at the first show.
        loadAd();
    }

    @Override
    public void loadAd() {
        // While loading is true, calls return at once. The flag is cleared by the load
        // callback's a and c and by the listener's e and f.
        if (loading) {
            return;
        }
        loading = true;
        // Each load uses a fresh GMInterstitialFullAd; the previous one, which may have just been
        // shown and closed, is destroyed because only this field refers to it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new GMInterstitialFullAd(activity, adSlotId);
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setImageAdSize(900, 1600).setUserID("user123")//用户id
                .setOrientation(1)
                .build();
        // These callbacks read loadCallback and listener when they fire, not when the load began,
        // so a show made in between changes who hears a failure.
        interstitialAd.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            public void a() {
                loading = false;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }

            }

            public void b() {

            }

            // A failed load tells loadCallback and, if a show has already stored one, the display
            // listener too, so a caller waiting on show also sees the error.
            public void c(@NonNull @NotNull AdError adError) {
                loading = false;
                if (loadCallback != null) {
                    loadCallback.onAdLoadFailed();
                }
                if (listener != null) {
                    listener.onAdError(String.valueOf(adError.code), adError.message);
                }
            }
        });


        // Listener callbacks a, b and h have empty bodies, while c forwards to onAdShow.
        interstitialAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            public void a() {
            }

            public void b() {
            }

            public void c() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            // ecpm is updated before onAdClose, so the listener can read the new value through
            // getPrice. After that a new load is requested.
            public void d() {
                // getPreEcpm supplies the text to parse; any exception, such as a null result or
                // text that is not a number, sets ecpm to 0 rather than keeping the earlier value.
                try {
                    ecpm = Double.parseDouble(interstitialAd.getShowEcpm().getPreEcpm());
                } catch (Exception ex) {
                    ecpm = 0;
                }
                if (listener != null) {
                    listener.onAdClose();
                }
                loadAd();
            }

            // Clears loading, so a later show or close can start a new load. ecpm is also
            // refreshed before onAdClick.
            public void e() {
                loading = false;
                try {
                    ecpm = Double.parseDouble(interstitialAd.getShowEcpm().getPreEcpm());
                } catch (Exception ex) {
                    ecpm = 0;
                }
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            // f clears loading just as a failed load does, so after a display error the next show
            // can start a reload.
            public void f(@NonNull @NotNull AdError adError) {
                loading = false;
                if (listener != null) {
                    listener.onAdError(String.valueOf(adError.code), adError.message);
                }
            }

            public void g(@NonNull @NotNull RewardItem rewardItem) {
                //激励
                listener.onRewardVerify(rewardItem.rewardVerify());
            }

            public void h() {
            }

            // i refreshes ecpm the same way before onVideoComplete, so getPrice called there
            // reflects the ad just played.
            public void i() {
                //播放结束
                try {
                    ecpm = Double.parseDouble(interstitialAd.getShowEcpm().getPreEcpm());
                } catch (Exception ex) {
                    ecpm = 0;
                }
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            // j reports the fixed code "-99" with the message "onVideoError" and leaves loading
            // unchanged.
            public void j() {
                if (listener != null) {
                    listener.onAdError("-99", "onVideoError");
                }
            }
        });
    }

    @Override
    public void release() {
        // release drops the activity and both callbacks and destroys the ad; loading and ecpm keep
        // their values.
        activity = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        listener = null;
        loadCallback = null;
    }
}
