package adcallback;

import com.anythink.core.api.ATAdInfo;

/**
 * TopOn 激励视频的事件
 */
public interface RewardVideoCallback {

    void onVideoStart();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete(ATAdInfo adInfo);

    /**
     * @param adInfo null when RewardVideoLoader's ad closed without a reward
     */
    void onReward(ATAdInfo adInfo);

    void onAdFailed(String code, String msg);
}
