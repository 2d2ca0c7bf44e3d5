/*
 * Keeps one rewarded video loaded ahead of time and plays it when show finds it ready. Load
 * results go to an AdLoadCallback, and playback events, reward verification among them, go to a
 * FullScreenAdListener. init stores its arguments and starts the first load. show stores the
 * listener and either plays the ad or requests a load. The SDK callbacks update the shared ecpm
 * read by getPrice and start the next load after the video is closed.
 */
package com.alnedex.advert.wrap.manager.growmore;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import adunit.RewardVideoAd;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

/**
 * Wraps one GMRewardAd at a time. Each loadAd destroys and replaces it, and the loading flag keeps
 * loads from overlapping.
 */
public class RewardVideoAdWrapper implements RewardVideoAd {

    private Activity activity;
    private String adSlotId;
    private GMRewardAd rewardAd;
    /**
     * Replaced on every show; the load and playback callbacks read it when they fire.
     */
    private FullScreenAdListener listener;
    private AdLoadCallback loadCallback;
    private boolean loading=false;
    /**
     * Parsed from getShowEcpm().getPreEcpm() by c, d and g; stays 0 until one of them succeeds.
     */
    private double ecpm;

    @Override
    public double getPrice() {
        // Divides the stored value by 100: a parsed "1200" is returned as 12.0.
        return ecpm/100d;
    }

    @Override
    public boolean show(FullScreenAdListener listener) {
        this.listener=listener;
        // show returns false whenever the ad is missing or not ready, including just after a close
        // while the reload triggered by c is pending.
        if (rewardAd != null && rewardAd.isReady()) {
            //show广告
            rewardAd.showRewardAd(activity);
            return true;
        }else {
            // Skipped if a load is already running, so show may return false repeatedly until
            // loadCallback.onAdLoaded fires.
            loadAd();
        }
        return false;
    }

    @Override
    public void init(Activity activity, String adSlotId,AdLoadCallback loadCallback){
        this.activity = activity;
        this.adSlotId = adSlotId;
        this.loadCallback=loadCallback;
        // The first load starts during init, so the factory returns a wrapper that is already
        // loading.
        loadAd();
    }

    @Override
    public void loadAd(){
        // While loading is true, calls return at once. The flag is cleared by the load
        // callback's a and c and by the show listener's d and e.
        if (loading){
            return;
        }
        loading=true;
        // The previous GMRewardAd, possibly the one just shown and closed, is destroyed before a
        // new one is built.
        if (rewardAd!=null){
            rewardAd.destroy();
        }
        rewardAd = new GMRewardAd(activity, adSlotId);
        // Per-network strings passed with the slot through setCustomData; keys and values are
        // fixed text, the same on every load.
        Map<String, Object> customData = new HashMap<>();
        customData.put("pangle", "pangle media_extra");
        customData.put("gdt", "gdt custom data");
        customData.put("ks", "ks custom data");

        // Every load uses the same settings: the video starts muted, and the reward name and
        // setRewardAmount(3) do not vary.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(1)
                .build();
        //请求广告
        rewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {

            public void a() {
                loading=false;
                if (loadCallback!=null){
                    loadCallback.onAdLoaded();
                }
            }

            public void b() {

            }

            // A failed load tells both loadCallback and, once show has stored one, the playback
            // listener.
            public void c(@NotNull AdError adError) {
                loading=false;
                if (loadCallback!=null){
                    loadCallback.onAdLoadFailed();
                }
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }
        });

        rewardAd.setRewardAdListener(new GMRewardedAdListener(){

            public void a() {
                if (listener!=null){
                    listener.onAdShow();
                }
            }

            // The rewardVerify result is passed on unchanged; this wrapper keeps no record of
            // whether a reward was granted.
            public void b(@NonNull @NotNull RewardItem rewardItem) {
                if (listener!=null){
                    listener.onRewardVerify(rewardItem.rewardVerify());
                }
            }

            // ecpm is updated before onAdClose, so the listener can already read the new value
            // through getPrice there. After that a new load is requested.
            public void c() {
                // Any exception, such as a null ecpm object or text that is not a number, sets
                // ecpm to 0 instead of keeping the earlier value.
                try {
                    ecpm=Double.parseDouble(rewardAd.getShowEcpm().getPreEcpm());
                }catch (Exception ex){
                    ecpm=0;
                }
                if (listener!=null){
                    listener.onAdClose();
                }
                loadAd();
            }

            // Clears loading, so the next show or close can start a new load. ecpm is also
            // refreshed before onAdClick.
            public void d() {
                loading=false;
                try {
                    ecpm=Double.parseDouble(rewardAd.getShowEcpm().getPreEcpm());
                }catch (Exception ex){
                    ecpm=0;
                }
                if (listener!=null){
                    listener.onAdClick();
                }
            }

            // e clears loading as well, so a playback error does not block later loads.
            public void e(@NonNull @NotNull AdError adError) {
                loading=false;
                if (listener!=null){
                    listener.onAdError(String.valueOf(adError.code),adError.message);
                }
            }

            public void f() {

            }

            // g uses the same parse-or-zero step before onVideoComplete, so getPrice there
            // reflects the ad just played.
            public void g() {
                try {
                    ecpm=Double.parseDouble(rewardAd.getShowEcpm().getPreEcpm());
                }catch (Exception ex){
                    ecpm=0;
                }
                if (listener!=null){
                    listener.onVideoComplete();
                }
            }

            // h reports the fixed code "-99" with the message "onVideoError" and leaves loading
            // unchanged.
            public void h() {
                if (listener!=null){
                    listener.onAdError("-99","onVideoError");
                }
            }
        });

    }

    @Override
    public void release() {
        // release destroys the ad and drops the activity and both callbacks; loading and ecpm are
        // not reset.
        activity=null;
        if (rewardAd!=null){
            rewardAd.destroy();
        }
        rewardAd=null;
        listener=null;
        loadCallback=null;
    }
}
