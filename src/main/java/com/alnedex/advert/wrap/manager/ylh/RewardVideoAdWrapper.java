/*
 * Loads and shows a rewarded video from the ad SDK, and reports on close whether the reward was
 * earned. init stores the activity, position id and load callback, then loads at once. show plays
 * the ad only when one is loaded and not yet shown; otherwise it asks for a load and returns
 * false. The loaded, rewarded and loading flags and the price are shared between these methods and
 * the SDK callbacks. Each close triggers a reload on the same SDK object.
 */
package com.alnedex.advert.wrap.manager.ylh;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import adunit.RewardVideoAd;
import adlistener.AdLoadCallback;
import adlistener.FullScreenAdListener;

public class RewardVideoAdWrapper implements RewardVideoAd {
    private Activity activity;
    private String posId;
    private RewardVideoAD rewardVideoAd;
    private FullScreenAdListener listener;
    /**
     * True from onADLoad until completion, close or error; show needs it, and hasShown must also
     * be false.
     */
    private boolean loaded=false;
    private boolean rewarded=false;
    private AdLoadCallback loadCallback;
    /**
     * Set when a request starts and cleared only on show or error, so loadAd calls between a
     * successful load and its show do nothing.
     */
    private boolean loading=false;
    private double price;

    @Override
    public double getPrice() {
        // For example, an eCPM level of "800" gives 8.0; the price stays 0 until a level parses.
        return price/100;
    }

    @Override
    public boolean show(FullScreenAdListener adListener) {
        this.listener=adListener;
        // hasShown also rejects an ad that has already played, since loaded is cleared only on
        // completion, close or error.
        if(loaded&&!rewardVideoAd.hasShown()){
            rewardVideoAd.showAD();
            return true;
        }else{
            loadAd();
            return false;
        }
    }

    @Override
    public void init(Activity activity, String adId, AdLoadCallback loadCallback) {
        this.activity=activity;
        this.posId=adId;
        this.loadCallback=loadCallback;
        loadAd();
    }

    @Override
    public void loadAd() {
        if(loading){
            return;
        }
        loading=true;
        rewardVideoAd = new RewardVideoAD(activity, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // A new load starts with no reward earned.
                rewarded=false;
                loaded=true;
                try {
                    price = Double.parseDouble(rewardVideoAd.getECPMLevel());
                } catch (Exception e) {

                }
                if(loadCallback!=null) {
                    loadCallback.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                // Reset again at show so that each playback reports only its own reward.
                rewarded=false;
                loading=false;
                if(listener!=null){
                    listener.onAdShow();
                }
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                // Kept until close, where onRewardVerify receives it; it stays false if the SDK
                // never grants a reward.
                rewarded=true;
            }

            @Override
            public void onADClick() {
                if(listener!=null)
                    listener.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                loaded=false;
                if(listener!=null)
                    listener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                // Cleared before the reload below, so show refuses until the next onADLoad.
                loaded=false;
                try {
                    price = Double.parseDouble(rewardVideoAd.getECPMLevel());
                } catch (Exception e) {

                }
                if(listener!=null) {
                    // The reward result comes before onAdClose, so the listener knows the outcome
                    // when it handles the close.
                    listener.onRewardVerify(rewarded);
                    listener.onAdClose();
                }
                // Reloads through the same SDK object and listener without going through loadAd,
                // so the loading flag is not set for this request.
                rewardVideoAd.loadAD();
            }

            @Override
            public void onError(AdError adError) {
                loading=false;
                loaded=false;
                // An error clears both flags, so the next loadAd call issues a new request.
                if(loadCallback!=null)
                    loadCallback.onAdLoadFailed();
                if(listener!=null)
                    listener.onAdError(String.valueOf(adError.getErrorCode()),adError.getErrorMsg());
            }
        });
        rewardVideoAd.loadAD();
    }

    @Override
    public void release() {
        activity=null;
        rewardVideoAd=null;
        loaded=false;
        listener=null;
        loadCallback=null;
    }
}
