/*
 * Matches InterstitialCallback method for method, except that errors arrive through onAdError
 * instead.
 */
package adcallback;

/**
 * TopOn 插屏广告的事件，加载失败与视频错误都报给 onAdError
 */
public interface InterstitialEventCallback {

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onAdError(String code, String msg);
}
