/*
 * Splash events; dismissal and finish are separate calls, and errors carry a code and message.
 */
package adlistener;

/**
 * 开屏广告的事件
 */
public interface SplashAdListener {

    void onAdShow();

    void onAdClick();

    void onAdError(String code, String msg);

    void onAdDismiss();

    void onAdFinish();
}
