/*
 * Show, click, close and video-completion events of a TopOn interstitial, plus its error report.
 */
package adcallback;

/**
 * TopOn 插屏广告的事件，加载失败也报给 onVideoError
 */
public interface InterstitialCallback {

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onVideoError(String code, String msg);
}
