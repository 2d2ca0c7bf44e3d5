/*
 * Full-screen ad events; onRewardVerify passes whether the reward is valid, and errors pass a code
 * and message.
 */
package adlistener;

/**
 * 激励视频与全屏广告的事件
 */
public interface FullScreenAdListener {

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdError(String code, String msg);

    void onRewardVerify(boolean isRewardValid);

    void onVideoComplete();
}
